/*
 * Reads and writes RoomResponse objects as JSON objects with ten known keys. Each value goes
 * through a Moshi adapter chosen by its type: one string adapter serves the four string fields,
 * one Event list adapter serves the four list fields, and two more handle the single Event and
 * TokensChunkResponse<Event>. fromJson records in a bit mask which keys it met. It then builds the
 * object through the primary constructor, or, when any key was missing, through a reflected
 * default-filling constructor cached in constructorRef. toJson writes all ten names in a fixed
 * order regardless of what was read.
 */
package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import org.gallarel.android.sdk.api.session.events.model.Event
import java.lang.reflect.Constructor

internal class RoomResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RoomResponse>() {
    /**
     * The order here fixes the indices selectName returns, 0 for roomId up to 9 for receipts, and
     * both the when branches and the mask bits below depend on it, so any reordering must change
     * all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "roomId", "messages", "state", "accountData", "membership", "visibility", "inviter", "invite", "presence", "receipts"
    )

    /**
     * Reused for roomId, membership, visibility and inviter, although it is requested under the
     * roomId name only.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "roomId")

    private val nullableTokensChunkResponseOfEventAdapter: JsonAdapter<TokensChunkResponse<Event>?> =
        moshi.adapter(Types.newParameterizedType(TokensChunkResponse::class.java, Event::class.java), emptySet(), "messages")

    /**
     * Reused for state, accountData, presence and receipts; Kotlin List and MutableList both map
     * to java.util.List, so this matches the List<Event> properties.
     */
    private val nullableListOfEventAdapter: JsonAdapter<List<Event>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Event::class.java), emptySet(), "state")

    private val nullableEventAdapter: JsonAdapter<Event?> =
        moshi.adapter(Event::class.java, emptySet(), "invite")

    /**
     * Capacity 34 is the exact length of GeneratedJsonAdapter(RoomResponse): 21 + 12 + 1
     * characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RoomResponse")
        append(')')
    }


    override fun fromJson(reader: JsonReader): RoomResponse {
        var roomId: String? = null
        var messages: TokensChunkResponse<Event>? = null
        var state: List<Event>? = null
        var accountData: List<Event>? = null
        var membership: String? = null
        var visibility: String? = null
        var inviter: String? = null
        var invite: Event? = null
        var presence: List<Event>? = null
        var receipts: List<Event>? = null
        // Starts with every bit set; reading the key at option index n clears bit n, so a bit
        // still set marks a missing field. A key given as JSON null still clears its bit, so the
        // explicit null wins over any default, and a repeated key simply overwrites the earlier
        // value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unrecognised name, so both the name and its
                    // value are skipped before the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    roomId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }

                1 -> {
                    messages = nullableTokensChunkResponseOfEventAdapter.fromJson(reader)
                    mask0 = mask0 and (2).inv()
                }

                2 -> {
                    state = nullableListOfEventAdapter.fromJson(reader)
                    mask0 = mask0 and (4).inv()
                }

                3 -> {
                    accountData = nullableListOfEventAdapter.fromJson(reader)
                    mask0 = mask0 and (8).inv()
                }

                4 -> {
                    membership = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16).inv()
                }

                5 -> {
                    visibility = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32).inv()
                }

                6 -> {
                    inviter = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64).inv()
                }

                7 -> {
                    invite = nullableEventAdapter.fromJson(reader)
                    mask0 = mask0 and (128).inv()
                }

                8 -> {
                    presence = nullableListOfEventAdapter.fromJson(reader)
                    mask0 = mask0 and (256).inv()
                }

                9 -> {
                    receipts = nullableListOfEventAdapter.fromJson(reader)
                    mask0 = mask0 and (512).inv()
                }
            }
        }
        reader.endObject()

        // All ten fields present: call the primary constructor, else the synthetic one applies defaults.
        return if (mask0 == -1024) {
            RoomResponse(
                roomId,
                messages,
                state,
                accountData,
                membership,
                visibility,
                inviter,
                invite,
                presence,
                receipts,
            )
        } else {
            // Finds the Kotlin default-arguments constructor, whose signature is the ten field
            // types plus an Int mask and a DefaultConstructorMarker; concurrent first callers may
            // each look it up and store it.
            val localConstructorRef = this.constructorRef
                ?: (RoomResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    TokensChunkResponse::class.java,
                    MutableList::class.java,
                    MutableList::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Event::class.java,
                    MutableList::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).let {
                    constructorRef = it
                    it
                })
            // The constructor applies the declared default to each parameter whose mask bit is
            // still set; the marker argument is always null.
            localConstructorRef.newInstance(
                roomId,
                messages,
                state,
                accountData,
                membership,
                visibility,
                inviter,
                invite,
                presence,
                receipts,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoomResponse?) {
        // A null RoomResponse throws rather than producing JSON null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Names are written even for null values; whether those members appear depends on the
        // writer's serializeNulls setting.
        writer.name("roomId")
        nullableStringAdapter.toJson(writer, value_.roomId)
        writer.name("messages")
        nullableTokensChunkResponseOfEventAdapter.toJson(writer, value_.messages)
        writer.name("state")
        nullableListOfEventAdapter.toJson(writer, value_.state)
        writer.name("accountData")
        nullableListOfEventAdapter.toJson(writer, value_.accountData)
        writer.name("membership")
        nullableStringAdapter.toJson(writer, value_.membership)
        writer.name("visibility")
        nullableStringAdapter.toJson(writer, value_.visibility)
        writer.name("inviter")
        nullableStringAdapter.toJson(writer, value_.inviter)
        writer.name("invite")
        nullableEventAdapter.toJson(writer, value_.invite)
        writer.name("presence")
        nullableListOfEventAdapter.toJson(writer, value_.presence)
        writer.name("receipts")
        nullableListOfEventAdapter.toJson(writer, value_.receipts)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<RoomResponse>? = null
}
