/*
 * Converts ContentAttachmentData to and from JSON objects with Moshi, using one delegate adapter
 * per field type, each built once from the Moshi instance passed in. Reading matches each name
 * against a fixed option table, keeps each value in a local, and records in a bit mask which
 * defaultable fields were seen. If every such field appeared, the primary constructor is called.
 * Otherwise a cached reflective constructor receives the mask so that the class's own defaults
 * fill the gaps. Writing emits all eleven names in a fixed order and rejects a null value.
 */
package org.gallarel.android.sdk.api.session.content

import android.net.Uri

import cd.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

public class ContentAttachmentDataJsonAdapter(moshi: Moshi) : JsonAdapter<ContentAttachmentData>() {

    // Cached synthetic constructor that applies default values for absent fields
    @Volatile
    private var constructorRef: Constructor<ContentAttachmentData>? = null

    /**
     * selectName returns the index of a name in this table, so the case numbers in fromJson depend
     * on this exact order; reordering names here without changing those cases would send values
     * into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("size", "duration", "date", "height", "width",
                                                                    "exifOrientation",
                                                                    "name", "queryUri", "mimeType", "type",
                                                                    "waveform")
    /**
     * The third argument names the property for Moshi's error messages; this adapter is also
     * reused for date.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "size")
    /**
     * Reused for height and width, so its error messages name duration even for those fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "duration")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "exifOrientation")
    /**
     * Also reused for mimeType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val uriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(), "queryUri")
    private val typeAdapter: JsonAdapter<ContentAttachmentData.Type> = moshi.adapter(ContentAttachmentData.Type::class.java, emptySet(), "type")
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
                                                                                  emptySet(), "waveform")

    override fun fromJson(reader: JsonReader): ContentAttachmentData {
        // The zeros for size, date and exifOrientation are only placeholders: when a field is
        // absent its mask bit stays set, and the constructor's default replaces the zero.
        var size: Long = 0L
        var duration: Long? = null
        var date: Long = 0L
        var height: Long? = null
        var width: Long? = null
        var exifOrientation = 0
        var name: String? = null
        var queryUri: Uri? = null
        var mimeType: String? = null
        var type: ContentAttachmentData.Type? = null
        var waveform: List<Int>? = null
        // Each bit that is cleared marks an optional field that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    size = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("size", "size", reader)
                    // Clearing bit 0 records that size came from the JSON, so a present value of 0
                    // is kept instead of being replaced by a default.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    duration = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    date = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("date", "date", reader)

                    mask = mask and 0x4.inv()
                }
                3 -> {
                    height = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    width = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    exifOrientation = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("exifOrientation", "exifOrientation", reader)


                    mask = mask and 0x20.inv()
                }
                6 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                // queryUri, mimeType and type clear no mask bit; queryUri and type are checked for
                // absence when the object is built.
                7 -> queryUri = uriAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("queryUri", "queryUri", reader)
                8 -> mimeType = nullableStringAdapter.fromJson(reader)
                9 -> type = typeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                10 -> {
                    waveform = nullableListOfIntAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
            }
        }
        // Bits 0x1 through 0x40 plus 0x400 add up to 1151, so -1 with exactly those bits cleared
        // equals -1152. Any absent defaultable field leaves its bit set and sends construction
        // down the reflective path.
        reader.endObject()
        // All optional fields present: the primary constructor can be used directly
        return if (mask == -1152) ContentAttachmentData(
                size = size,
                duration = duration,
                date = date,
                height = height,
                width = width,
                exifOrientation = exifOrientation,
                name = name,
                queryUri = queryUri ?: throw Util.missingProperty("queryUri", "queryUri", reader),
                mimeType = mimeType,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                waveform = waveform
        ) else {
            // The lookup uses Kotlin's defaults-applying constructor shape: the declared
            // parameters followed by an Int mask and a marker argument. If two threads miss the
            // cache at the same time, each looks the constructor up and stores it.
            val localConstructor: Constructor<ContentAttachmentData> = this.constructorRef
                    ?: ContentAttachmentData::class.java.getDeclaredConstructor(
                            Long::class.javaPrimitiveType,
                            Long::class.javaObjectType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaObjectType,
                            Long::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Uri::class.java,
                            String::class.java,
                            ContentAttachmentData.Type::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // For example, JSON holding only queryUri and type leaves mask at -1. Every bit is
            // then set, so the class defaults are requested for size, duration, date, height,
            // width, exifOrientation, name and waveform. The trailing null fills the marker slot.
            localConstructor.newInstance(
                    size,
                    duration,
                    date,
                    height,
                    width,
                    exifOrientation,
                    name,
                    queryUri ?: throw Util.missingProperty("queryUri", "queryUri", reader),
                    mimeType,
                    type ?: throw Util.missingProperty("type", "type", reader),
                    waveform,
                    mask,
                    null
            )
        }
    }

    /**
     * A nullable value must go through a nullSafe wrapper, as the message says. Null field values
     * are handed to the nullable delegates, and whether they appear in the output depends on the
     * writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: ContentAttachmentData?) = Unit.apply {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("size")
        longAdapter.toJson(writer, value_.size)

        writer.name("duration")
        nullableLongAdapter.toJson(writer, value_.duration)

        writer.name("date")
        longAdapter.toJson(writer, value_.date)

        writer.name("height")
        nullableLongAdapter.toJson(writer, value_.height)

        writer.name("width")
        nullableLongAdapter.toJson(writer, value_.width)

        writer.name("exifOrientation")
        intAdapter.toJson(writer, value_.exifOrientation)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("queryUri")
        uriAdapter.toJson(writer, value_.queryUri)

        writer.name("mimeType")
        nullableStringAdapter.toJson(writer, value_.mimeType)

        writer.name("type")
        typeAdapter.toJson(writer, value_.type)

        writer.name("waveform")
        nullableListOfIntAdapter.toJson(writer, value_.waveform)

        writer.endObject()
    }

    /**
     * The capacity 43 is the exact length of the appended text, so the builder never has to grow.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(ContentAttachmentData)") }
}
