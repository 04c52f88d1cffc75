package app.util2

import java.lang.reflect.Method
import java.lang.reflect.Proxy

// Builds a proxy that implements the annotation interface, backed by the given values.
@Suppress("UNCHECKED_CAST")
fun <T : Any> createAnnotationInstance(annotationClass: Class<T>, values: Map<String, Any>, methods: List<Method>): T {
    // The hash code is Annotation.hashCode's: the sum over members of 127 times the name's hash
    // xor the value's hash, an array's by content. Both it and the string are computed once, on
    // first use.
    val hashcode = lazy {
        values.entries.sumOf { (key, value) ->
            val valueHash = when (value) {
                is BooleanArray -> value.contentHashCode()
                is CharArray -> value.contentHashCode()
                is ByteArray -> value.contentHashCode()
                is ShortArray -> value.contentHashCode()
                is IntArray -> value.contentHashCode()
                is FloatArray -> value.contentHashCode()
                is LongArray -> value.contentHashCode()
                is DoubleArray -> value.contentHashCode()
                is Array<*> -> value.contentHashCode()
                else -> value.hashCode()
            }
            127 * key.hashCode() xor valueHash
        }
    }
    val toStr = lazy { "@" + annotationClass.name + values.entries.joinToString(", ", "(", ")", transform = EntryFormatter) }
    val handler = AnnotationInvocationHandler(annotationClass, values, toStr, hashcode, methods)
    val instance = Proxy.newProxyInstance(annotationClass.classLoader, arrayOf(annotationClass), handler)
    return instance as T
}
