/*
 * Reads and writes SpaceChildSummaryResponse as a JSON object with twelve fixed keys. The
 * constructor asks the given Moshi for one delegate adapter per value type, and fromJson and
 * toJson reuse each delegate for every key of that type. fromJson matches keys through options and
 * records in a bit mask which defaulted properties appeared. It then builds the object with the
 * full constructor when all of them appeared, or otherwise through a cached reflected constructor
 * that fills the absent ones with the class defaults. toJson writes every key in one fixed order.
 */
package org.gallarel.android.sdk.internal.session.space

import jsonutil.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.gallarel.android.sdk.api.session.space.model.SpaceChildSummaryEvent
import java.lang.reflect.Constructor

class SpaceChildSummaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SpaceChildSummaryResponse>() {
    /**
     * Key positions here are the indices selectName returns in fromJson, so reordering them means
     * renumbering the when branches and their mask bits to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "room_type", "children_state", "aliases", "canonical_alias", "name",
            "num_joined_members", "room_id", "topic", "world_readable", "guest_can_join",
            "avatar_url", "m.federate")

    /**
     * Shared by all five nullable string keys: room_type, canonical_alias, name, topic and
     * avatar_url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "roomType")

    private val nullableListOfSpaceChildSummaryEventAdapter: JsonAdapter<List<SpaceChildSummaryEvent>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SpaceChildSummaryEvent::class.java),
                    emptySet(), "childrenState")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "aliases")

    /**
     * Reads num_joined_members; in fromJson the `?:` turns a null result into an unexpectedNull
     * error rather than falling back to the default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.javaPrimitiveType!!, emptySet(), "numJoinedMembers")

    /**
     * Used only for room_id, the one key whose property has no default.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "roomId")

    /**
     * Shared by the three Boolean keys world_readable, guest_can_join and m.federate.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.javaPrimitiveType!!, emptySet(), "isWorldReadable")

    @Volatile
    private var constructorRef: Constructor<SpaceChildSummaryResponse>? = null

    /**
     * Keys may arrive in any order, unknown keys are skipped, and a key that repeats overwrites
     * the value read earlier.
     */
    override fun fromJson(reader: JsonReader): SpaceChildSummaryResponse {
        var roomType: String? = null
        var childrenState: List<SpaceChildSummaryEvent>? = null
        var aliases: List<String>? = null
        var canonicalAlias: String? = null
        var name: String? = null
        // These starting values reach the result only through the full constructor, which runs
        // when every defaulted key was read; otherwise the mask makes the defaults constructor
        // replace unread ones.
        var numJoinedMembers = 0
        // Stays null unless room_id is read, in which case the missingProperty checks below throw.
        var roomId: String? = null
        var topic: String? = null
        var isWorldReadable = false
        var guestCanJoin = false
        var avatarUrl: String? = null
        var isFederated = false
        // A cleared bit marks a defaulted property that was read; set bits fall back to the default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    roomType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    childrenState = nullableListOfSpaceChildSummaryEventAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    aliases = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    canonicalAlias = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    numJoinedMembers = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("numJoinedMembers", "num_joined_members", reader)
                    // Example: num_joined_members is bit 5, so and-ing with 0xffffffdf clears just
                    // 0x20.
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    // room_id has no default, so this branch leaves bit 6 set; a missing room_id
                    // is caught later by missingProperty instead.
                    roomId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("roomId", "room_id", reader)
                }
                7 -> {
                    topic = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    isWorldReadable = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isWorldReadable", "world_readable", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    guestCanJoin = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("guestCanJoin", "guest_can_join", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    isFederated = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isFederated", "m.federate", reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // selectName returned -1 for a key outside options, so the name and its whole
                    // value, nested or not, are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This value has bits 0 to 5 and 7 to 11 cleared and bit 6 (room_id) still set, meaning
        // every defaulted key was read; the upper 20 bits are never touched.
        if (mask == 0xfffff040.toInt()) {
            return SpaceChildSummaryResponse(
                    roomType = roomType,
                    childrenState = childrenState,
                    aliases = aliases,
                    canonicalAlias = canonicalAlias,
                    name = name,
                    numJoinedMembers = numJoinedMembers,
                    roomId = roomId ?: throw Util.missingProperty("roomId", "room_id", reader),
                    topic = topic,
                    isWorldReadable = isWorldReadable,
                    guestCanJoin = guestCanJoin,
                    avatarUrl = avatarUrl,
                    isFederated = isFederated)
        }

        // Reached when any defaulted key was absent; for example, without topic bit 7 stays set
        // and the mask is 0xfffff0c0. The parameters are the twelve properties in order, then the
        // Int mask and the marker type.
        val localConstructor = constructorRef ?: SpaceChildSummaryResponse::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, List::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Set bits in mask tell this constructor which arguments to replace with the class
        // defaults, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
                roomType,
                childrenState,
                aliases,
                canonicalAlias,
                name,
                numJoinedMembers,
                roomId ?: throw Util.missingProperty("roomId", "room_id", reader),
                topic,
                isWorldReadable,
                guestCanJoin,
                avatarUrl,
                isFederated,
                mask,
                null)
    }

    /**
     * Keys are written in a fixed order regardless of input order. Null properties go through the
     * nullable adapters, and whether their key appears depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: SpaceChildSummaryResponse?) {
        // A null top-level value is rejected, so callers that need null must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("room_type")
        nullableStringAdapter.toJson(writer, value.roomType)
        writer.name("children_state")
        nullableListOfSpaceChildSummaryEventAdapter.toJson(writer, value.childrenState)
        writer.name("aliases")
        nullableListOfStringAdapter.toJson(writer, value.aliases)
        writer.name("canonical_alias")
        nullableStringAdapter.toJson(writer, value.canonicalAlias)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("num_joined_members")
        intAdapter.toJson(writer, value.numJoinedMembers)
        writer.name("room_id")
        stringAdapter.toJson(writer, value.roomId)
        writer.name("topic")
        nullableStringAdapter.toJson(writer, value.topic)
        writer.name("world_readable")
        booleanAdapter.toJson(writer, value.isWorldReadable)
        writer.name("guest_can_join")
        booleanAdapter.toJson(writer, value.guestCanJoin)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.name("m.federate")
        booleanAdapter.toJson(writer, value.isFederated)
        writer.endObject()
    }

    /**
     * Identifies the adapter by its target type, for example when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(SpaceChildSummaryResponse)"
    }
}
