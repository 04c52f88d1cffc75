package org.gallarel.android.sdk.api.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class RoomSyncUnreadThreadNotificationsJsonAdapter(moshi: Moshi) : JsonAdapter<RoomSyncUnreadThreadNotifications>() {
    @Volatile private var constructorRef: Constructor<RoomSyncUnreadThreadNotifications>? = null
    /**
     * Index order here must match the when branches in fromJson: 0 is notification_count, 1 is
     * highlight_count.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notification_count", "highlight_count")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "notificationCount")

    override fun toString(): String = "GeneratedJsonAdapter(RoomSyncUnreadThreadNotifications)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RoomSyncUnreadThreadNotifications {
        reader.beginObject()
        var notificationCount: Int? = null
        var highlightCount: Int? = null
        // Starts with every bit set; reading a field clears its bit, so any bit still set marks an
        // absent key.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    notificationCount = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed rather than
                    // the constructor default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    highlightCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when both keys are present does the mask reach 0xFFFFFFFC and the plain constructor
        // apply. Otherwise the constructor that fills in defaults is used.
        return if (mask == 0xFFFFFFFC.toInt()) {
            RoomSyncUnreadThreadNotifications(notificationCount, highlightCount)
        } else {
            // Looked up once and cached. The mask tells this constructor which arguments take
            // their defaults.
            val localConstructor = constructorRef ?: RoomSyncUnreadThreadNotifications::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            localConstructor.newInstance(
                    notificationCount,
                    highlightCount,
                    mask,
                    null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RoomSyncUnreadThreadNotifications?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notification_count")
        nullableIntAdapter.toJson(writer, value_.notificationCount)
        writer.name("highlight_count")
        nullableIntAdapter.toJson(writer, value_.highlightCount)
        writer.endObject()
    }
}
