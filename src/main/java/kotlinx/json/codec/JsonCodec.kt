/*
 * Abstract JSON codec that holds a configuration and a serializers module. decodeFromString parses
 * the whole input, then accepts only trailing whitespace. encodeToString borrows a char array from
 * a shared, synchronized pool when one is free, encodes into it, and calls writer.b() in a finally
 * block. DEFAULT is one shared instance built with a default CodecConfiguration.
 */
package kotlinx.json.codec

import kotlinx.serialization.json.internal.WriteMode
import mk.f
import mk.g_2
import mk.j_2
import mk.l_2
import mk.m_2
import mk.n_2
import org.intellij.lang.annotations.Language

abstract class JsonCodec(
    @JvmField val configuration: CodecConfiguration,
    @JvmField val serializersModule: nk.c_2,
) {
    @JvmField
    val utilityState: g_2 = g_2()

    fun <T> decodeFromString(
        deserializer: gk.a_2<T>,
        @Language(prefix = "", suffix = "", value = "json") string: String,
    ): T {
        val reader = n_2(string)
        val decoded = l_2(this, WriteMode.OBJ, reader, deserializer.c()).l(deserializer)
        var position = reader.a
        var token: Byte
        // Skip trailing whitespace and read the next token
        while (true) {
            // The token is reset to 10 on every pass, so running off the end of the input leaves
            // it at 10.
            token = 10
            val source = reader.e
            if (position == -1 || position >= source.length) {
                reader.a = source.length
                break
            }
            val next = position + 1
            val ch = source[position]
            // Only space, newline, carriage return and tab are skipped. For "{} \n" the loop
            // reaches the end, but for "{} x" it stops at 'x'.
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                reader.a = next
                token = mk.a_2.a(ch)
                break
            }
            position = next
        }
        // 10 marks the end of the input
        if (token != 10.toByte()) {
            // reader.a has already moved past the offending char, so subtracting one points the
            // message at it.
            val index = reader.a - 1
            n_2.k(reader, "Expected EOF after parsing, but had " + reader.e[index] + " instead", 0, 6)
            throw NullPointerException()
        }
        return decoded
    }

    fun <T> encodeToString(serializer: gk.a_2<T>, value: T): String {
        val writer = j_2()
        val pool = mk.c_2.c
        var buffer: CharArray? = null
        // Reuse a pooled char buffer when one is available
        synchronized(pool) {
            val arrays = pool.a
            // Takes the most recently added array and lowers pool.b by its size, so the count
            // matches what is left in the pool.
            val taken = if (arrays.isEmpty()) null else arrays.removeLast()
            if (taken != null) {
                pool.b -= taken.size
                buffer = taken
            }
        }
        // When the pool is empty, a new 128-char array is used instead.
        writer.a = buffer ?: CharArray(128)
        try {
            val mode = WriteMode.OBJ
            // A fresh all-null array is made on each call, with one slot per WriteMode entry.
            val modeEncoders = arrayOfNulls<JsonEncoderDecoder>(WriteMode.entries.size)
            val output = f(writer)
            m_2(output, this, mode, modeEncoders).f(serializer, value)
            return writer.toString()
        } finally {
            writer.b()
        }
    }

    class DefaultCodec(configuration: CodecConfiguration, module: nk.c_2) :
        JsonCodec(configuration, module)

    companion object {
        @JvmField
        val DEFAULT: DefaultCodec = DefaultCodec(
            CodecConfiguration(),
            nk.d_2.a
        )
    }
}
