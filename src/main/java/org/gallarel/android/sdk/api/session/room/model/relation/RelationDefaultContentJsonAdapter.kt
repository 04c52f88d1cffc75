/*
 * Moshi adapter that reads and writes RelationDefaultContent under rel_type, event_id,
 * m.in_reply_to, option and is_falling_back, passing each value to a nullable adapter taken from
 * the shared Moshi instance. fromJson records in a bitmask which defaulted fields appeared. It
 * then calls the primary constructor, or calls a reflectively found defaults constructor, cached
 * in constructorRef, when any were absent. toJson writes the same five keys in a fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model.relation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class RelationDefaultContentJsonAdapter(moshi: Moshi) : JsonAdapter<RelationDefaultContent>() {
    /**
     * Key order fixes the indices that selectName returns in fromJson, so reordering these names
     * means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rel_type", "event_id", "m.in_reply_to", "option", "is_falling_back")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableReplyToContentAdapter: JsonAdapter<ReplyToContent?> = moshi.adapter(ReplyToContent::class.java,
            emptySet(), "inReplyTo")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "option")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "isFallingBack")

    @Volatile

    private var constructorRef: Constructor<RelationDefaultContent>? = null

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("RelationDefaultContent").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RelationDefaultContent {
        reader.beginObject()
        var type: String? = null
        var eventId: String? = null
        var inReplyTo: ReplyToContent? = null
        var option: Int? = null
        var isFallingBack: Boolean? = null
        // Every bit starts set, and a bit is cleared when its key appears, even with a null value,
        // so an explicit null overrides the Kotlin default; type and eventId never clear a bit.
        var mask0 = -1
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    eventId = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    inReplyTo = nullableReplyToContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    option = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    isFallingBack = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -29 is -1 with bits 0x4, 0x8 and 0x10 cleared, meaning m.in_reply_to, option and
        // is_falling_back all appeared, so no default is needed.
        if (mask0 == -29) {

            return RelationDefaultContent(
                type = type,
                eventId = eventId,
                inReplyTo = inReplyTo,
                option = option,
                isFallingBack = isFallingBack)
        } else {
            // Example: JSON without option leaves mask0 at -21 (bit 0x8 still set), and that mask
            // makes the synthetic constructor use option's default; the trailing null fills the
            // DefaultConstructorMarker slot.
            val localConstructor = this.constructorRef ?: RelationDefaultContent::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    ReplyToContent::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            return localConstructor.newInstance(
                type,
                eventId,
                inReplyTo,
                option,
                isFallingBack,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RelationDefaultContent?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is named, and null fields go through the writer's null handling, which writes
        // or omits them depending on its serializeNulls setting.
        writer.name("rel_type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("event_id")
        nullableStringAdapter.toJson(writer, value_.eventId)
        writer.name("m.in_reply_to")
        nullableReplyToContentAdapter.toJson(writer, value_.inReplyTo)
        writer.name("option")
        nullableIntAdapter.toJson(writer, value_.option)
        writer.name("is_falling_back")
        nullableBooleanAdapter.toJson(writer, value_.isFallingBack)
        writer.endObject()
    }
}
