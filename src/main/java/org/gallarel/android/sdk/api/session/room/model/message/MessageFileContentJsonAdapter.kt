/*
 * Converts between JSON objects and MessageFileContent using Moshi. fromJson routes each known key
 * through a delegate adapter selected by its index in options. msgtype and body are required,
 * while the six optional keys each clear a bit in an int mask when they are seen. The mask decides
 * between the plain constructor and a cached reflective constructor that supplies defaults for any
 * keys that were absent. toJson writes all eight keys back, in the same order as options. The only
 * state kept between calls is the cached constructor.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import org.gallarel.android.sdk.api.session.crypto.model.EncryptedFileInfo
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

class MessageFileContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageFileContent>() {
    /**
     * The indices here are what selectName returns and must line up with the when branches in
     * fromJson; the key "file" is at index 7 and fills encryptedFileInfo.
     */
    private val options = JsonReader.Options.of(
            "msgtype",
            "body",
            "filename",
            "info",
            "url",
            "m.relates_to",
            "m.new_content",
            "file"
    )
    /**
     * A single non-null String adapter serves both msgtype and body; its last argument only names
     * the property used in error messages.
     */
    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "msgType")
    private val nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "filename")
    private val nullableFileInfoAdapter = moshi.adapter(FileInfo::class.java, emptySet(), "info")
    private val nullableEncryptedFileInfoAdapter = moshi.adapter(EncryptedFileInfo::class.java, emptySet(), "encryptedFileInfo")
    private val nullableRelationDefaultContentAdapter = moshi.adapter(RelationDefaultContent::class.java, emptySet(), "relatesTo")
    private val nullableMapOfStringAnyAdapter = moshi.adapter<Map<String, Any?>?>(
            Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    Any::class.java
            ),
            emptySet(),
            "newContent"
    )

    @Volatile
    private var constructorRef: Constructor<MessageFileContent>? = null

    override fun toString(): String =
            buildString(40) {
                append("GeneratedJsonAdapter")
                append('(')
                append("MessageFileContent")
                append(')')
            }

    override fun fromJson(reader: JsonReader): MessageFileContent {
        var msgType: String? = null
        var body: String? = null
        var filename: String? = null
        var info: FileInfo? = null
        var url: String? = null
        var relatesTo: RelationDefaultContent? = null
        var newContent: Map<String, Any?>? = null
        var encryptedFileInfo: EncryptedFileInfo? = null
        // Bits 0x4 through 0x80 stand for filename through encryptedFileInfo; bits 0x1 and 0x2
        // belong to msgType and body, which have no defaults, so they are never cleared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws unexpectedNull at once, while a missing msgtype or
                    // body key is only reported later by missingProperty when the object is built.
                    msgType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgType", "msgtype", reader)
                }
                1 -> {
                    body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                }
                2 -> {
                    filename = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0004.inv()
                }
                3 -> {
                    info = nullableFileInfoAdapter.fromJson(reader)
                    mask = mask and 0x0000_0008.inv()
                }
                4 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0010.inv()
                }
                5 -> {
                    relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                    mask = mask and 0x0000_0020.inv()
                }
                6 -> {
                    newContent = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 0x0000_0040.inv()
                }
                7 -> {
                    encryptedFileInfo = nullableEncryptedFileInfoAdapter.fromJson(reader)
                    mask = mask and 0x0000_0080.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFF_FF03 means all six optional bits are cleared, so this branch requires every
        // optional key. For example, msgtype, body and url alone leave the mask at 0xFFFF_FFEF,
        // which takes the fallback and gives defaults to the other five optional properties.
        return if (mask == 0xFFFF_FF03.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MessageFileContent(
                    msgType = msgType ?: throw Util.missingProperty("msgType", "msgtype", reader),
                    body = body ?: throw Util.missingProperty("body", "body", reader),
                    filename = filename,
                    info = info,
                    url = url,
                    relatesTo = relatesTo,
                    newContent = newContent,
                    encryptedFileInfo = encryptedFileInfo
            )
        } else {
            // Fall back to the synthetic constructor that fills in the defaults for unset parameters
            val localConstructorRef = this.constructorRef ?: MessageFileContent::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    FileInfo::class.java,
                    String::class.java,
                    RelationDefaultContent::class.java,
                    Map::class.java,
                    EncryptedFileInfo::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                    .also { this.constructorRef = it };
            
            // The missingProperty checks run while the arguments are evaluated, before the call,
            // so a missing required key fails on both paths; the mask then tells the constructor
            // which of the passed optional values to replace with their defaults.
            localConstructorRef.newInstance(
                    msgType ?: throw Util.missingProperty("msgType", "msgtype", reader),
                    body ?: throw Util.missingProperty("body", "body", reader),
                    filename,
                    info,
                    url,
                    relatesTo,
                    newContent,
                    encryptedFileInfo,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessageFileContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is named even when its value is null; whether a null is actually emitted
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("msgtype")
        stringAdapter.toJson(writer, value_ .msgType)
        writer.name("body")
        stringAdapter.toJson(writer, value_ .body)
        writer.name("filename")
        nullableStringAdapter.toJson(writer, value_ .filename)
        writer.name("info")
        nullableFileInfoAdapter.toJson(writer, value_ .info)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_ .url)
        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value_ .relatesTo)
        writer.name("m.new_content")
        nullableMapOfStringAnyAdapter.toJson(writer, value_ .newContent)
        writer.name("file")
        nullableEncryptedFileInfoAdapter.toJson(writer, value_ .encryptedFileInfo)
        writer.endObject()
    }
}
