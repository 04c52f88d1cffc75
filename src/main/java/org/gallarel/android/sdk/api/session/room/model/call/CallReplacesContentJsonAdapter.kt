/*
 * Converts between JSON objects and CallReplacesContent with Moshi, mapping snake_case keys to the
 * constructor parameters. fromJson reads keys in any order into locals and records in a bitmask
 * which of the keys party_id through await_call appeared. That mask decides whether the plain
 * constructor or a reflectively found defaults constructor builds the result; the latter is looked
 * up once and cached in constructorRef. toJson writes all eight keys in fixed order, delegating
 * strings and the nested target user to child adapters.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class CallReplacesContentJsonAdapter(moshi: Moshi) : JsonAdapter<CallReplacesContent>() {

    /**
     * The index of each name here is the case number selectName returns in fromJson, so reordering
     * this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("call_id", "party_id", "replacement_id", "target_room", "target_user", "create_call", "await_call", "version")

    /**
     * Used only for call_id, whose result fromJson null-checks; nullableStringAdapter below serves
     * every other string key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "callId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "partyId")

    private val nullableTargetUserAdapter: JsonAdapter<CallReplacesContent.TargetUser?> = moshi.adapter(CallReplacesContent.TargetUser::class.java, emptySet(), "targetUser")

    /**
     * Filled by the first fromJson call that needs defaults and reused afterwards; threads racing
     * here each look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CallReplacesContent>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CallReplacesContent").append(')')
    }

    override fun fromJson(reader: JsonReader): CallReplacesContent {
        var callId: String? = null
        var partyId: String? = null
        var replacementId: String? = null
        var targetRoomId: String? = null
        var targetUser: CallReplacesContent.TargetUser? = null
        var createCall: String? = null
        var awaitCall: String? = null
        var version: String? = null
        // Starts with every bit set; bit n is cleared when the key with options index n (1 to 6)
        // is read, so a set bit marks a parameter that should take its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for call_id fails at once, while an absent call_id fails
                // only after the whole object is read.
                0 -> callId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callId", "call_id", reader)
                1 -> {
                    // A present but null party_id still clears its bit, so the constructor
                    // receives null rather than its default.
                    partyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    replacementId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    targetRoomId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    targetUser = nullableTargetUserAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    createCall = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    awaitCall = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> version = nullableStringAdapter.fromJson(reader)
                else -> {
                }
            }
        }
        reader.endObject()
        // The constant is -1 with bits 1 to 6 cleared, so this path runs only when all of party_id
        // through await_call were present; for example, missing only party_id leaves bit 1 set,
        // giving 0xffffff83, which falls to the else branch.
        if (mask0 == 0xffffff81.toInt()) {
            return CallReplacesContent(
                    callId = callId ?: throw Util.missingProperty("callId", "call_id", reader),
                    partyId = partyId,
                    replacementId = replacementId,
                    targetRoomId = targetRoomId,
                    targetUser = targetUser,
                    createCall = createCall,
                    awaitCall = awaitCall,
                    version = version
            )
        } else {
            // Copying the volatile field into a local reads it once, so the null check and the
            // later use see the same value.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // This is the constructor Kotlin generates for parameters with defaults: the eight
                // fields, then the int mask and a marker argument passed as null; it applies
                // defaults wherever the mask bit is still set.
                localConstructor = (CallReplacesContent::class.java).getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, CallReplacesContent.TargetUser::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                    callId ?: throw Util.missingProperty("callId", "call_id", reader),
                    partyId,
                    replacementId,
                    targetRoomId,
                    targetUser,
                    createCall,
                    awaitCall,
                    version,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CallReplacesContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("call_id")
        stringAdapter.toJson(writer, value_.callId)
        writer.name("party_id")
        // Null properties are handed to the writer as nulls; whether their keys appear depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.partyId)
        writer.name("replacement_id")
        nullableStringAdapter.toJson(writer, value_.replacementId)
        writer.name("target_room")
        nullableStringAdapter.toJson(writer, value_.targetRoomId)
        writer.name("target_user")
        nullableTargetUserAdapter.toJson(writer, value_.targetUser)
        writer.name("create_call")
        nullableStringAdapter.toJson(writer, value_.createCall)
        writer.name("await_call")
        nullableStringAdapter.toJson(writer, value_.awaitCall)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
