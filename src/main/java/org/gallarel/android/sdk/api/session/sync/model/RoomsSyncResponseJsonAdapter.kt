package org.gallarel.android.sdk.api.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class RoomsSyncResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RoomsSyncResponse>() {
    @Volatile private var constructorRef: Constructor<RoomsSyncResponse>? = null
    /**
     * A name's position in this list is the index selectName returns and must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("join", "invite", "leave")
    /**
     * Shared by join and leave, which have the same map type.
     */
    private val mapOfStringRoomSyncAdapter: JsonAdapter<Map<String, RoomSync>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, RoomSync::class.java), emptySet(), "join")
    private val mapOfStringInvitedRoomSyncAdapter: JsonAdapter<Map<String, InvitedRoomSync>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, InvitedRoomSync::class.java), emptySet(), "invite")

    override fun toString(): String = "GeneratedJsonAdapter(RoomsSyncResponse)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RoomsSyncResponse {
        reader.beginObject()
        var join: Map<String, RoomSync>? = null
        var invite: Map<String, InvitedRoomSync>? = null
        var leave: Map<String, RoomSync>? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present but JSON null is rejected here rather than replaced by
                    // the empty-map default.
                    join = mapOfStringRoomSyncAdapter.fromJson(reader) ?: throw Util.unexpectedNull("join", "join", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    invite = mapOfStringInvitedRoomSyncAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invite", "invite", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    leave = mapOfStringRoomSyncAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leave", "leave", reader)
                    // Bit 2 is for leave. With all three keys present the mask becomes 0xFFFFFFF8.
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    // Unknown keys are consumed and ignored, so extra fields do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask == 0xFFFFFFF8.toInt()) {
            // All three maps were read and checked non-null, so these casts cannot fail.
            RoomsSyncResponse(
                    join = join as Map<String, RoomSync>,
                    invite = invite as Map<String, InvitedRoomSync>,
                    leave = leave as Map<String, RoomSync>
            )
        } else {
            // Reached when any key is absent. For example, if only join is seen the mask is
            // 0xFFFFFFFE, and invite and leave default to empty maps.
            val localConstructor = constructorRef ?: RoomsSyncResponse::class.java.getDeclaredConstructor(Map::class.java, Map::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            localConstructor.newInstance(
                    join,
                    invite,
                    leave,
                    mask,
                    null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RoomsSyncResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("join")
        mapOfStringRoomSyncAdapter.toJson(writer, value_.join)
        writer.name("invite")
        mapOfStringInvitedRoomSyncAdapter.toJson(writer, value_.invite)
        writer.name("leave")
        mapOfStringRoomSyncAdapter.toJson(writer, value_.leave)
        writer.endObject()
    }
}
