// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.session.events.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import org.gallarel.android.sdk.api.session.room.model.message.MessageContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageEmoteContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageFileContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageImageContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageTextContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageType
import org.gallarel.android.sdk.api.session.room.model.message.MessageVideoContent
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.Type

/**
 * Maps event content (a JSON object as a map) onto the model classes. Classes that came with a
 * generated adapter use it; other Kotlin models are read through their constructor, whose
 * parameters all carry @Json names; MessageContent picks its class by msgtype.
 */
object ContentMapper {
    val moshi: Moshi = Moshi.Builder().add(JsonAdapter.Factory { type, annotations, moshi -> create(type, annotations, moshi) }).build()

    fun <T> fromContent(content: Content, type: Class<T>): T? = moshi.adapter(type).fromJsonValue(content)

    private fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || type !is Class<*>) return null
        if (type == MessageContent::class.java) return messageContentAdapter(moshi)
        if (!type.isAnnotationPresent(Metadata::class.java) || type.isInterface || type.isEnum || Modifier.isAbstract(type.modifiers)) return null
        if (type.getAnnotation(JsonClass::class.java)?.generateAdapter == true) return null
        val ctor = type.declaredConstructors.filter { c -> c.parameterAnnotations.isNotEmpty() && c.parameterAnnotations.all { a -> a.any { it is Json } } }
            .maxByOrNull { it.parameterCount } ?: return null
        return ConstructorAdapter(type, ctor, moshi)
    }

    private fun messageContentAdapter(moshi: Moshi): JsonAdapter<MessageContent> {
        val mapAdapter = moshi.adapter<Map<String, Any>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
        return object : JsonAdapter<MessageContent>() {
            override fun fromJson(reader: com.squareup.moshi.JsonReader): MessageContent? {
                val map = mapAdapter.fromJson(reader) ?: return null
                val cls = when (map["msgtype"]) {
                    MessageType.MSGTYPE_IMAGE -> MessageImageContent::class.java
                    MessageType.MSGTYPE_VIDEO -> MessageVideoContent::class.java
                    MessageType.MSGTYPE_FILE, MessageType.MSGTYPE_AUDIO -> MessageFileContent::class.java
                    MessageType.MSGTYPE_EMOTE -> MessageEmoteContent::class.java
                    else -> MessageTextContent::class.java
                }
                return moshi.adapter<MessageContent>(cls).fromJsonValue(map)
            }

            // Writing a MessageContent throws here, so this mapper only reads content, unlike the
            // SDK, whose Moshi adapters also turn models back into content.
            override fun toJson(writer: com.squareup.moshi.JsonWriter, value: MessageContent?) = throw UnsupportedOperationException()
        }
    }

    private class ConstructorAdapter(val type: Class<*>, val ctor: Constructor<*>, moshi: Moshi) : JsonAdapter<Any>() {
        val names = ctor.parameterAnnotations.map { a -> a.filterIsInstance<Json>().first().name }
        val adapters = ctor.genericParameterTypes.map { moshi.adapter<Any>(it) }
        val withDefaults: Constructor<*>? = type.declaredConstructors.firstOrNull {
            it.parameterCount == ctor.parameterCount + 2 && it.parameterTypes.last() == DefaultConstructorMarker::class.java
        }?.also { it.isAccessible = true }

        override fun fromJson(reader: com.squareup.moshi.JsonReader): Any? {
            val args = arrayOfNulls<Any>(names.size)
            val present = BooleanArray(names.size)
            reader.beginObject()
            while (reader.hasNext()) {
                val i = names.indexOf(reader.nextName())
                if (i < 0) reader.skipValue() else { args[i] = adapters[i].fromJson(reader); present[i] = true }
            }
            reader.endObject()
            if (withDefaults == null || present.all { it }) return ctor.newInstance(*args)
            var mask = 0
            ctor.parameterTypes.forEachIndexed { i, p ->
                if (!present[i]) {
                    mask = mask or (1 shl i)
                    if (p.isPrimitive) args[i] = primitiveZero(p)
                }
            }
            return withDefaults.newInstance(*args, mask, null)
        }

        /**
         * Writing throws here as well, so models read through their constructor cannot be turned
         * back into content, unlike the SDK.
         */
        override fun toJson(writer: com.squareup.moshi.JsonWriter, value: Any?) = throw UnsupportedOperationException()

        fun primitiveZero(p: Class<*>): Any = when (p) {
            java.lang.Boolean.TYPE -> false
            java.lang.Long.TYPE -> 0L
            java.lang.Double.TYPE -> 0.0
            java.lang.Float.TYPE -> 0f
            else -> 0
        }
    }
}

inline fun <reified T> Content?.toModel(catchError: Boolean = true): T? {
    this ?: return null
    return try {
        ContentMapper.fromContent(this, T::class.java)
    } catch (e: Exception) {
        if (catchError) null else throw e
    }
}
