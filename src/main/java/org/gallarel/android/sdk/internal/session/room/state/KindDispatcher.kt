/*
 * Routes many unrelated callback contracts through one class, with the integer dispatchId picking
 * the branch each callback runs. The mapping and function callbacks pass database entities or
 * lists to static helpers on the state-event, room-summary and account-data sources, or encode a
 * report event to bytes. The key-parsing callback turns a protobuf key serialization into an
 * AES-EAX or AES-GCM key after checking type URL, version and sizes. The JSON callback builds
 * crash-report records field by field, creating another instance with a different id for nested
 * lists. The task continuation turns a result bundle into a token string or an IOException.
 */
package org.gallarel.android.sdk.internal.session.room.state

import adapters.JsonAdapter
import aead.AesEaxKey
import aead.AesEaxParameters
import aead.AesEaxVariants
import aead.AesGcmKey
import aead.AesGcmParameters
import aead.AesGcmVariants
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader
import android.util.Log
import androidx.work.x_2
import binary.ByteSequence
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.b_2
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import components.ComponentContainer
import components.Dependency
import components.Provider
import crashreport.BuildIdMapping
import crashreport.CompressedResource
import crashreport.DialpadBinding
import crashreport.MemoryMapping
import crashreport.RolloutAssignment
import crashreport.RolloutVariant
import crashreport.ThreadSnapshot
import encoding.StreamEncoder
import events.ReportEvent
import functions.ValueFunction
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import jsonparsing.JsonHelpers
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.k_2
import org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity
import org.gallarel.android.sdk.internal.database.model.IgnoredUserEntity
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryDataSource
import org.gallarel.android.sdk.internal.session.user.accountdata.DefaultUpdateIgnoredUserIdsTask
import org.gallarel.android.sdk.internal.session.user.accountdata.UserAccountDataDataSource
import org.xmlpull.mxp1.MXParser
import payloads.LocalPayload
import payloads.Payload
import payloads.RemotePayload
import payloads.Transformer
import protos.AesGcmKeyProto
import protos.ChatArgs
import reflection.PropertyDescriptor
import reporting.ReportContext
import reporting.ReportEncoding
import app.realm.DatabaseWriteScheduler
import secrets.SecretHolder
import tasks.Continuation
import tasks.Observable
import versions.Marker
import versions.Registry
import versions.SetProvider

/**
 * Implements several callback interfaces at once; [dispatchId] selects which behaviour each callback runs.
 */
class KindDispatcher(@JvmField val dispatchId: Int) :
    DatabaseWriteScheduler.ItemMapper, ValueFunction, Continuation, JsonAdapter, Transformer.Factory,
    Provider, JsonHelpers.Reader, Response.ErrorListener, b_2.a_2 {

    /**
     * The ReportContext argument is not used; the instance always gets id 14, which takes the
     * default branch of every id-switched callback.
     */
    constructor(context: ReportContext) : this(14)

    /**
     * Only a LocalPayload is converted, into a RemotePayload holding the same value; any other
     * payload is returned as the same object.
     */
    override fun transform(data: Payload): Payload {
        val layoutFlag = MaskableFrameLayout.u
        if (data is LocalPayload) {
            return RemotePayload(data.value)
        }
        return data
    }

    /**
     * Ids 1, 3 to 7 and 9 cast the source and delegate to a static helper; every other id,
     * including 0, 2 and 8, treats the source as a ReportEvent and returns its encoded bytes. A
     * source of the wrong type for the chosen id fails with ClassCastException.
     */
    override fun apply(source: Any?): Any? = when (dispatchId) {
        1 -> StateEventDataSource.mapEventList((source as List<*>))
        3 -> StateEventDataSource.deleteAndConsume((source as List<*>))
        4 -> RoomSummaryDataSource.getRoomSummariesQuery((source as List<*>))
        5 -> RoomSummaryDataSource.plus((source as List<*>))
        6 -> RoomSummaryDataSource.getRoomSummaryItemFactory((source as List<*>))
        // Unlike the other delegating ids, id 7 expects a LiveResult rather than a List.
        7 -> RoomSummaryDataSource.getAllReplyThreadHeadEventsSyncQuery((source as DatabaseWriteScheduler.LiveResult))
        9 -> UserAccountDataDataSource.buildTeamsConfigAndTeams((source as List<*>))
        else -> {
            val event = source as ReportEvent
            val encoder: StreamEncoder = ReportEncoding.ENCODER
            // The buffer is created per call, so concurrent calls never write into the same
            // stream.
            val stream = ByteArrayOutputStream()
            try {
                encoder.encode(event, stream)
            } catch (e: IOException) {
                // Writing to an in-memory stream; failures leave whatever was written so far.
            }
            stream.toByteArray()
        }
    }

    /**
     * Collects every component registered under the Marker dependency and pairs that collection
     * with the process-wide Registry in a new SetProvider; each call makes a new SetProvider, but
     * all calls share one Registry.
     */
    override fun create(inputs: ComponentContainer): Any {
        val libraries = inputs.getAllOf(Dependency.required(Marker::class.java))
        // Lazily creates the shared registry with double-checked locking.
        var registry: Registry? = Registry.instance
        if (registry == null) {
            synchronized(Registry::class.java) {
                // Reading again under the lock lets a thread that lost the race pick up the
                // instance another thread just stored, so two threads that both saw null do not
                // each create a Registry.
                registry = Registry.instance
                if (registry == null) {
                    registry = Registry()
                    Registry.instance = registry
                }
            }
        }
        return SetProvider(libraries, registry)
    }

    /**
     * Id 28 parses an AES-EAX key and any other id parses an AES-GCM key. Both branches check in
     * the same order: type URL, protobuf parse, version 0, key length, then build parameters and
     * the key from the serialization's fields.
     */
    @Throws(GeneralSecurityException::class)
    override fun c(serialization: ProtoKeySerialization): x_2 = when(dispatchId) {
        28 -> {
            // require throws IllegalArgumentException rather than GeneralSecurityException, so a
            // caller catching only the declared exception will not see a type URL mismatch.
            require (serialization.a == "type.googleapis.com/google.crypto.tink.AesEaxKey") {
                ("Wrong type URL in call to AesEaxParameters.parseParameters")
            }
            val keyFormat: ChatArgs = try {
                // A parse failure is rethrown as GeneralSecurityException without the original
                // exception attached as cause.
                ChatArgs.parseFrom(serialization.c, ExtensionRegistryLite.a())
            } catch (e: InvalidProtocolBufferException) {
                throw GeneralSecurityException("Parsing AesEaxcKey failed")
            }
            if (keyFormat.version() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            // The key length alone selects the AES size: 16, 24 or 32 bytes pass; a 20-byte key
            // throws InvalidAlgorithmParameterException, which is a GeneralSecurityException
            // subtype.
            val keySizeBytes: Int = keyFormat.keyValue().size()
            if (keySizeBytes != 16 && keySizeBytes != 24 && keySizeBytes != 32) {
                throw InvalidAlgorithmParameterException(
                        String.format(
                                "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                keySizeBytes))
            }
            // EAX reads the IV size from the stored parameters and accepts 12 or 16; the GCM
            // branch fixes it at 12 instead.
            val ivSizeBytes: Int = keyFormat.params().ivSize()
            if (ivSizeBytes != 12 && ivSizeBytes != 16) {
                throw GeneralSecurityException(
                        String.format(
                                "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", ivSizeBytes))
            }
            // The tag size is always 16 bytes, and the output variant comes from field e of the
            // serialization.
            val parameters: AesEaxParameters = AesEaxParameters(
                keySizeBytes,
                ivSizeBytes,  /* tagSizeBytes= */
                16,
                AesEaxVariants.variantOf(serialization.e)
            )
            val builder = AesEaxKey.Builder()
            // Both fields are reset to null first, so nothing left on the builder carries into the
            // key before the real values are set below.
            builder.keyBytes = null
            builder.idRequirement = null
            builder.parameters = parameters
            val keyValue: ByteArray = keyFormat.keyValue().toByteArray()
            builder.keyBytes = SecretHolder(ByteSequence.copyFrom(keyValue), 15)
            builder.idRequirement = serialization.f
            val key: AesEaxKey = builder.build()
            key
        }
        else -> {
            require (serialization.a == "type.googleapis.com/google.crypto.tink.AesGcmKey") {
                ("Wrong type URL in call to AesGcmParameters.parseParameters")
            }
            val keyFormat: AesGcmKeyProto = try {
                AesGcmKeyProto.parseFrom(serialization.c, ExtensionRegistryLite.a())
            } catch (e: InvalidProtocolBufferException) {
                throw GeneralSecurityException("Parsing AesGcmKey failed")
            }
            if (keyFormat.version() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val keySizeBytes: Int = keyFormat.keyValue().size()
            if (keySizeBytes != 16 && keySizeBytes != 24 && keySizeBytes != 32) {
                throw InvalidAlgorithmParameterException(
                        String.format(
                                "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                keySizeBytes))
            }
            // GCM takes no IV size from the proto: it is fixed at 12 bytes with a 16-byte tag,
            // whatever parameters were stored.
            val parameters: AesGcmParameters = AesGcmParameters(
                keySizeBytes, 12,  /* tagSizeBytes= */16, AesGcmVariants.variantOf(serialization.e))
            val builder = AesGcmKey.Builder()
            builder.keyBytes = null
            builder.idRequirement = null
            builder.parameters = parameters
            val keyValue: ByteArray = keyFormat.keyValue().toByteArray()
            builder.keyBytes = SecretHolder(ByteSequence.copyFrom(keyValue), 15)
            builder.idRequirement = serialization.f
            val key: AesGcmKey = builder.build()
            key
        }
    }

    /**
     * Each id decodes exactly one JSON object into a crash-report record: 22 CompressedResource,
     * 21 BuildIdMapping, 23 RolloutAssignment, 24 ThreadSnapshot, 25 MemoryMapping. Any other id,
     * including 26 used for thread frames, falls back to JsonHelpers.read. Unknown keys are
     * skipped, so extra fields never cause a failure.
     */
    @Throws(IOException::class)
    override fun readFrom(reader: JsonReader): Any? = when(dispatchId) {
        22 -> {
            // Fields stay null until seen; after the object ends, every absent required name is
            // appended to one message, and check throws IllegalStateException listing all of them
            // at once.
            var filename: String? = null
            var contents: ByteArray? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "filename" -> {
                        filename = reader.nextString()
                        if (filename == null) {
                            throw NullPointerException("Null filename")
                        }
                    }
                    "contents" -> {
                        // The contents arrive as Base64 text decoded with flags 2; malformed
                        // Base64 makes decode throw IllegalArgumentException before the null check
                        // is reached.
                        contents = Base64.decode(reader.nextString(), 2)
                        if (contents == null) {
                            throw NullPointerException("Null contents")
                        }
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            val missing: StringBuilder = StringBuilder()
            if (filename == null) {
                missing.append(" filename")
            }
            if (contents == null) {
                missing.append(" contents")
            }
            // For example, an object holding only "filename" fails with "Missing required
            // properties: contents".
            check(missing.isEmpty()) { "Missing required properties:$missing" }
            CompressedResource(filename!!, contents!!)
        }
        21 -> {
            var arch: String? = null
            var libraryName: String? = null
            var buildId: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "arch" -> {
                        arch = reader.nextString()
                        if (arch == null) {
                            throw NullPointerException("Null arch")
                        }
                    }
                    "libraryName" -> {
                        libraryName = reader.nextString()
                        if (libraryName == null) {
                            throw NullPointerException("Null libraryName")
                        }
                    }
                    "buildId" -> {
                        buildId = reader.nextString()
                        if (buildId == null) {
                            throw NullPointerException("Null buildId")
                        }
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            val missing: StringBuilder = StringBuilder()
            if (arch == null) {
                missing.append(" arch")
            }
            if (libraryName == null) {
                missing.append(" libraryName")
            }
            if (buildId == null) {
                missing.append(" buildId")
            }
            check(missing.isEmpty()) { "Missing required properties:$missing" }
            // All three fields are required; key order in the JSON does not matter, since each is
            // read into its own local.
            BuildIdMapping(
                    arch!!,
                    libraryName!!,
                    buildId!!)
        }
        23 -> {
            // This branch does no missing-field check of its own: fields are set on the builder as
            // they appear, and whatever build() enforces is the only check.
            val builder = RolloutAssignment.Builder()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "parameterKey" -> {
                        val parameterKey: String? = reader.nextString()
                        if (parameterKey == null) {
                            throw NullPointerException("Null parameterKey")
                        }
                        builder.parameterKey = parameterKey
                    }
                    "templateVersion" -> {
                        builder.templateVersion = reader.nextLong()
                        // templateVersion is a primitive long, so bit 1 of setFlags is the only
                        // record that the key was present; a stored 0 alone cannot show that.
                        builder.setFlags = (builder.setFlags.toInt() or 1).toByte()
                    }
                    "rolloutVariant" -> {
                        // The nested rolloutVariant object is read in place with the same
                        // missing-field rule, needing both rolloutId and variantId in any order
                        // before the variant is stored on the builder.
                        var rolloutId: String? = null
                        var variantId: String? = null
                        reader.beginObject()
                        while (reader.hasNext()) {
                            when (reader.nextName()) {
                                "variantId" -> {
                                    variantId = reader.nextString()
                                    if (variantId == null) {
                                        throw NullPointerException("Null variantId")
                                    }
                                }
                                "rolloutId" -> {
                                    rolloutId = reader.nextString()
                                    if (rolloutId == null) {
                                        throw NullPointerException("Null rolloutId")
                                    }
                                }
                                else -> reader.skipValue()
                            }
                        }
                        reader.endObject()
                        val missing: StringBuilder = StringBuilder()
                        if (rolloutId == null) {
                            missing.append(" rolloutId")
                        }
                        if (variantId == null) {
                            missing.append(" variantId")
                        }
                        check(missing.isEmpty()) { "Missing required properties:$missing" }
                        builder.rolloutVariant = RolloutVariant(rolloutId!!, variantId!!)
                    }
                    "parameterValue" -> {
                        val parameterValue: String? = reader.nextString()
                        if (parameterValue == null) {
                            throw NullPointerException("Null parameterValue")
                        }
                        builder.parameterValue = parameterValue
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            builder.build()
        }
        24 -> {
            // importance is a primitive int, so bit 1 of setFlags tracks its presence; an explicit
            // 0 in the JSON still counts as present.
            var importance: Int = 0
            var name: String? = null
            var frames: List<*>? = null
            var setFlags: Int = 0
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "name" -> {
                        name = reader.nextString()
                        if (name == null) {
                            throw NullPointerException("Null name")
                        }
                    }
                    "importance" -> {
                        importance = reader.nextInt()
                        setFlags = setFlags or 1
                    }
                    "frames" -> {
                        // Each list element is read by a new instance with id 26, which has no
                        // branch of its own and so uses the generic JsonHelpers.read.
                        frames = JsonHelpers.readList(reader, KindDispatcher(26))
                        if (frames == null) {
                            throw NullPointerException("Null frames")
                        }
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            val missing: StringBuilder = StringBuilder()
            if (name == null) {
                missing.append(" name")
            }
            // For example, {"name":"main","frames":[]} fails with "Missing required properties:
            // importance".
            if ((setFlags and 1) == 0) {
                missing.append(" importance")
            }
            if (frames == null) {
                missing.append(" frames")
            }
            check(missing.isEmpty()) { "Missing required properties:$missing" }
            ThreadSnapshot(
                    importance,
                    name!!,
                    frames!!)
        }
        25 -> {
            var size: Long = 0
            // uuid is optional: when present its Base64 text is decoded and turned into a String
            // with DialpadBinding.CHARSET, and when absent it stays null and is passed on as null.
            var uuid: String? = null
            var baseAddress: Long = 0
            var name: String? = null
            // Bit 1 marks baseAddress and bit 2 marks size as seen, since both are primitive longs
            // that default to 0.
            var setFlags: Int = 0
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "size" -> {
                        size = reader.nextLong()
                        setFlags = setFlags or 2
                    }
                    "uuid" -> uuid = String(Base64.decode(reader.nextString(), 2), DialpadBinding.CHARSET)
                    "name" -> {
                        name = reader.nextString()
                        if (name == null) {
                            throw NullPointerException("Null name")
                        }
                    }
                    "baseAddress" -> {
                        baseAddress = reader.nextLong()
                        setFlags = setFlags or 1
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            val missing: StringBuilder = StringBuilder()
            // For example, an object with only "name" has setFlags 0 and fails with "Missing
            // required properties: baseAddress size".
            if ((setFlags and 1) == 0) {
                missing.append(" baseAddress")
            }
            if ((setFlags and 2) == 0) {
                missing.append(" size")
            }
            if (name == null) {
                missing.append(" name")
            }
            check(missing.isEmpty()) { "Missing required properties:$missing" }
            MemoryMapping(
                    name!!,
                    uuid,
                    baseAddress,
                    size)
        }
        else -> JsonHelpers.read(reader)
    }
    /**
     * Ids 0 and 2 map a CurrentStateEventEntity through a state-event helper; every other id casts
     * the item to IgnoredUserEntity.
     */
    override fun map(item: Any?): Any? = when(dispatchId) {
        0 -> StateEventDataSource.retainNotificationChanges((item as CurrentStateEventEntity))
        2 -> StateEventDataSource.mapUsingInFlightContext((item as CurrentStateEventEntity))
        else -> DefaultUpdateIgnoredUserIdsTask.createDefaultUpdateIgnoredUserIdsTask((item as IgnoredUserEntity))
    }
    /**
     * A null error is ignored; otherwise the message is passed with a prefix, the number 3 and a
     * tag to d_2.o, and no exception is raised.
     */
    override fun onErrorResponse(error: VolleyError?) {
        if (error != null) com.google.gson.internal.d_2.o("Links Api resp: ", 3, error.message, "LinksApiManager")
    }

    @Throws(IOException::class)
    override fun then(job: Observable): Any? = when(dispatchId) {
        12 -> 403
        13 -> -1
        else -> {
            val bundle = job.getResult() as Bundle?
            if (bundle == null) {
                // A missing bundle is reported with the same message as an unrecognised one at the
                // end of this branch.
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
            var token: String? = bundle.getString("registration_id")
            if (token == null) {
                // An "unregistered" value is returned as the token in the same way as a
                // "registration_id", so the caller cannot tell which key supplied it.
                token = bundle.getString("unregistered")
                if (token == null) {
                    val error: String? = bundle.getString("error")
                    // The error value "RST" is mapped to INSTANCE_ID_RESET; any other error text
                    // becomes the exception message directly.
                    if ("RST" == error) {
                        throw IOException("INSTANCE_ID_RESET")
                    }
                    if (error != null) {
                        throw IOException(error)
                    }
                    // With none of the three keys present, the whole bundle is logged with a stack
                    // trace before failing as SERVICE_NOT_AVAILABLE.
                    Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
            token
        }
    }
    companion object {
        @JvmStatic
        fun concatWithNumbers(prefix: String, first: Int, second: Int, separator: String): String {
            return StringBuilder(prefix).append(first).append(separator).append(second).toString()
        }

        @JvmStatic
        fun appendKotlinClass(reflection: k_2, type: Class<*>, builder: StringBuilder): String {
            // The caller's builder is mutated, so it keeps the appended text, and the returned
            // string is the builder's entire content, not just the new part.
            builder.append(reflection.b(type))
            return builder.toString()
        }

        @JvmStatic
        fun appendPrintable(parser: MXParser, ch: Char, builder: StringBuilder): String {
            // As above, the builder keeps the appended text and the whole content is returned.
            builder.append(parser.printable(ch))
            return builder.toString()
        }

        @JvmStatic
        fun printAndStartNew(builder: StringBuilder, value: Int, writer: PrintWriter, prefix: String): StringBuilder {
            builder.append(value)
            writer.println(builder.toString())
            return StringBuilder(prefix)
        }

        @JvmStatic
        fun propertyReference(owner: Class<*>, name: String, signature: String, flags: Int, reflection: k_2): PropertyDescriptor {
            // Builds a PropertyReference1Impl from the four arguments and returns whatever
            // reflection.f gives for it.
            return reflection.f(PropertyReference1Impl(owner, name, signature, flags))
        }
    }
}
