// Stands in for the chat SDK, which can't run here (its Realm store and olm crypto are native).
package org.gallarel.android.sdk.api.util

interface Cancelable {
    fun cancel() = Unit
}

object NoOpCancellable : Cancelable

data class Optional<T : Any> constructor(private val value: T?) {
    fun get(): T = value!!

    fun getOrNull(): T? = value

    fun hasValue(): Boolean = value != null

    companion object {
        fun <T : Any> from(value: T?): Optional<T> = Optional(value)
    }
}

fun <T : Any> T?.toOptional() = Optional(this)

object ContentUtils {
    /** Drops the quoted part (mx-reply) of an HTML reply body, keeping the reply's own text. */
    fun extractUsefulTextFromHtmlReply(repliedBody: String): String {
        val end = repliedBody.lastIndexOf("</mx-reply>")
        return if (repliedBody.startsWith("<mx-reply>") && end >= 0) repliedBody.substring(end + "</mx-reply>".length).trim() else repliedBody
    }
}
