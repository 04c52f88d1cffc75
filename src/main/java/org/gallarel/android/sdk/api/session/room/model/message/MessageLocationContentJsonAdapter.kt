/*
 * Converts MessageLocationContent to and from JSON with Moshi. fromJson walks the object's keys
 * through the options table and hands each value to one of the typed delegate adapters built in
 * the constructor. It records in a bitmask which optional properties appeared. It then builds the
 * object through the primary constructor or, when some were absent, through a defaults constructor
 * found by reflection and cached in constructorRef. toJson writes every property under its JSON
 * key, with the unstable and stable location, timestamp, text and asset keys each written
 * separately.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import adapterutil.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

class MessageLocationContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<MessageLocationContent>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the indexes
     * in fromJson's when branches; for example "m.ts" is position 8 and fills timestampMillis.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msgtype", "body", "geo_uri", "m.relates_to", "m.new_content",
            "org.gallarel.msc3488.location", "m.location", "org.gallarel.msc3488.ts", "m.ts",
            "org.gallarel.msc1767.text", "m.text",
            "org.gallarel.msc3488.asset", "m.asset")

    /**
     * Shared by msgtype, body and geo_uri; fromJson rejects a JSON null from it instead of storing
     * it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "msgType"
    )

    private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> =
            moshi.adapter(RelationDefaultContent::class.java, emptySet(), "relatesTo")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
            Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java),
            emptySet(), "newContent"
    )

    private val nullableLocationInfoAdapter: JsonAdapter<LocationInfo?> =
            moshi.adapter(LocationInfo::class.java, emptySet(), "unstableLocationInfo")

    /**
     * javaObjectType gives the boxed Long, so a JSON null can come back as null instead of
     * failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "unstableTimestampMillis")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "unstableText")

    private val nullableLocationAssetAdapter: JsonAdapter<LocationAsset?> =
            moshi.adapter(LocationAsset::class.java, emptySet(), "unstableLocationAsset")

    @Volatile
    private var constructorRef: Constructor<MessageLocationContent>? = null

    override fun toString(): String {
        // The capacity 44 only presizes the builder; the result is always
        // GeneratedJsonAdapter(MessageLocationContent).
        return buildString(44) {
            append("GeneratedJsonAdapter(")
            append("MessageLocationContent")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): MessageLocationContent {
        var msgType: String? = null
        var body: String? = null
        var geoUri: String? = null
        var relatesTo: RelationDefaultContent? = null
        var newContent: Map<String, Any>? = null
        var unstableLocationInfo: LocationInfo? = null
        var locationInfo: LocationInfo? = null
        var unstableTimestampMillis: Long? = null
        var timestampMillis: Long? = null
        var unstableText: String? = null
        var text: String? = null
        var unstableLocationAsset: LocationAsset? = null
        var locationAsset: LocationAsset? = null
        // Starts with every bit set; each branch for a defaultable property clears the bit at that
        // property's constructor position, so any bit still set marks a property the JSON did not
        // supply.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are skipped together with their values, so unknown
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // msgType may be absent but not null: an explicit null throws here, while a
                    // missing key leaves bit 0 set for the default.
                    msgType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgType", "msgtype", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // body and geoUri clear no bit, so bits 2 and 4 stay set; if either key is
                    // missing, it is reported only after the loop, when the object is built.
                    body = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("body", "body", reader)
                }

                2 -> {
                    geoUri = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("geoUri", "geo_uri", reader)
                }

                3 -> {
                    relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    newContent = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    unstableLocationInfo = nullableLocationInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    locationInfo = nullableLocationInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    unstableTimestampMillis = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    timestampMillis = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    unstableText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    unstableLocationAsset = nullableLocationAssetAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    locationAsset = nullableLocationAssetAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
            }
        }
        reader.endObject()
        // Every defaultable property was present, so the primary constructor can be used directly
        if (mask0 == -8186) {
            // -8186 equals -1 minus 8185, the sum of 1 and 8, 16 up to 4096, so this branch runs
            // only when msgType and all ten nullable keys were read. The cast of msgType holds
            // because bit 0 is cleared only after a non-null read.
            return MessageLocationContent(
                    msgType as String,
                    body ?: throw Util.missingProperty("body", "body", reader),
                    geoUri ?: throw Util.missingProperty("geoUri", "geo_uri", reader),
                    relatesTo,
                    newContent,
                    unstableLocationInfo,
                    locationInfo,
                    unstableTimestampMillis,
                    timestampMillis,
                    unstableText,
                    text,
                    unstableLocationAsset,
                    locationAsset
            )
        } else {
            // When some key is missing, the synthetic constructor that takes an Int mask and the
            // marker is looked up by reflection. Its parameter types must follow the property
            // order exactly, with Long as the boxed type.
            val localConstructor = constructorRef ?: MessageLocationContent::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    RelationDefaultContent::class.java, Map::class.java, LocationInfo::class.java,
                    LocationInfo::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
                    String::class.java, String::class.java, LocationAsset::class.java,
                    LocationAsset::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            // mask0 tells the constructor which parameters to take from their declared defaults,
            // and the trailing null fills the marker slot. For example, a message without m.ts
            // keeps bit 256 set, so timestampMillis gets its default.
            return localConstructor.newInstance(
                    msgType,
                    body ?: throw Util.missingProperty("body", "body", reader),
                    geoUri ?: throw Util.missingProperty("geoUri", "geo_uri", reader),
                    relatesTo, newContent, unstableLocationInfo, locationInfo,
                    unstableTimestampMillis, timestampMillis, unstableText, text,
                    unstableLocationAsset, locationAsset, mask0, null
            )
        }
    }

    /**
     * A null value is rejected outright; wrapping the adapter with nullSafe is the way to accept
     * nulls.
     */
    override fun toJson(writer: JsonWriter, value_: MessageLocationContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msgtype")
        stringAdapter.toJson(writer, value_.msgType)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("geo_uri")
        stringAdapter.toJson(writer, value_.geoUri)

        // m.relates_to
        writer.name("m.relates_to")
        // Null properties are still passed to their adapter after the name is written; whether
        // that null appears in the output depends on the writer's serializeNulls setting.
        nullableRelationDefaultContentAdapter.toJson(writer, value_.relatesTo)

        // m.new_content
        writer.name("m.new_content")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.newContent)

        // org.gallarel.msc3488.location
        writer.name("org.gallarel.msc3488.location")
        // The unstable and stable location keys are each written from their own property; neither
        // falls back to the other when null.
        nullableLocationInfoAdapter.toJson(writer, value_.unstableLocationInfo)

        // m.location
        writer.name("m.location")
        nullableLocationInfoAdapter.toJson(writer, value_.locationInfo)

        // org.gallarel.msc3488.ts
        writer.name("org.gallarel.msc3488.ts")
        // Both timestamp keys go through the boxed Long adapter, matching how fromJson reads them.
        nullableLongAdapter.toJson(writer, value_.unstableTimestampMillis)

        // m.ts
        writer.name("m.ts")
        nullableLongAdapter.toJson(writer, value_.timestampMillis)

        // org.gallarel.msc1767.text
        writer.name("org.gallarel.msc1767.text")
        nullableStringAdapter.toJson(writer, value_.unstableText)

        // m.text
        writer.name("m.text")
        nullableStringAdapter.toJson(writer, value_.text)

        // org.gallarel.msc3488.asset
        writer.name("org.gallarel.msc3488.asset")
        nullableLocationAssetAdapter.toJson(writer, value_.unstableLocationAsset)

        // m.asset
        writer.name("m.asset")
        nullableLocationAssetAdapter.toJson(writer, value_.locationAsset)

        // Closing the object here completes a single JSON object whose key set does not vary with
        // which properties are null, apart from any nulls the writer drops.
        writer.endObject()
    }
}
