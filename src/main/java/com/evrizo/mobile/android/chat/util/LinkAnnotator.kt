/*
 * Turns plain text into an AnnotatedString in which each web address, email address or phone
 * number that Linkify finds is underlined in the theme primary colour at 0.8 alpha. Each match
 * also carries a "LINK" string annotation holding its URL. Linkify sets spans on a
 * SpanTrackingString, which records them; the URLSpan entries are then mapped onto ranges over the
 * unchanged text. The function must run inside composition because it reads LocalColors through
 * currentComposer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evrizo.mobile.android.chat.util

import android.os.Build
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.compose.material.LocalColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.evrizo.mobile.android.MappingFunction

object LinkAnnotator {

    @JvmField
    val lazyCache: Lazy<Any?> = lazyOf(null) // the shrunk lambda group it named (coil3.o_2 case 10) is not in the tree; nothing reads it

    @JvmStatic
    @Composable
    fun buildLinkedText(text: String): androidx.compose.ui.text.AnnotatedString {
        val spanBuilder = StringBuilder(16)
        val annotationInfoList = mutableListOf<androidx.compose.ui.text.AnnotatedString.Builder.MutableRange<out androidx.compose.ui.text.AnnotatedString.Annotation>>()
        // The wrapper records each span Linkify sets, so the spans can be read back with their
        // start and end.
        val spannable = SpanTrackingString(text)
        val linkMask: Int = android.text.util.Linkify.WEB_URLS or
                android.text.util.Linkify.EMAIL_ADDRESSES or
                android.text.util.Linkify.PHONE_NUMBERS

        // On API 29 and above linking goes through the Linkify.addLinks overload that takes a span factory; older releases use Linkify with the web,
        // email and phone masks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Linkify builds each URLSpan through the factory passed here.
            Linkify.addLinks(spannable, linkMask, MappingFunction(1) as java.util.function.Function<String, URLSpan>)
        } else {
            Linkify.addLinks(spannable, linkMask)
        }
        // Only URLSpan entries become links. For "call x.com", a single match gives a triple with
        // start 5 and end 10.
        val spans = spannable.spans
            .asSequence()
            .filter { it.span is URLSpan }
            .map { Triple((it.span as URLSpan).url, it.start, it.end) }
            .toList()

        // The text is appended unchanged, so span offsets from the spannable line up with the
        // built string.
        spanBuilder.append(text)

        for ((url, start, end) in spans) {
            // The colour is read once per link, so for text with no links LocalColors is never
            // consumed.
            val linkColor = (currentComposer.consume(LocalColors) as androidx.compose.material.Colors).primary.copy(
                0.8f
            )
            annotationInfoList += androidx.compose.ui.text.AnnotatedString.Builder.MutableRange(
                androidx.compose.ui.text.SpanStyle(
                    linkColor, textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline
                ),
                start,
                end
            )
            // Each link gets two ranges over the same span: a style range and an annotation tagged
            // "LINK", which callers can look up by tag to get the URL.
            annotationInfoList += androidx.compose.ui.text.AnnotatedString.Builder.MutableRange(
                androidx.compose.ui.text.StringAnnotation(url),
                start,
                end,
                "LINK"
            )
        }

        // Empty text or text without matches gives an AnnotatedString with no styles or
        // annotations.
        return androidx.compose.ui.text.AnnotatedString(
            spanBuilder.toString(),
            annotationInfoList.map { it.toRange(spanBuilder.length) }
        )
    }
}
