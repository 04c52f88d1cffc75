package com.evrizo.mobile.android.chat.util

import android.os.Build
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.compose.material.ColorsKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.evrizo.mobile.android.MappingFunction

object LinkAnnotator {

    @JvmField
    val lazyCache: Lazy<Any?> = lazy(coil3.o_2(10))

    @JvmStatic
    @Composable
    fun buildLinkedText(text: String): androidx.compose.ui.text.AnnotatedString {
        val spanBuilder = StringBuilder(16)
        val annotationInfoList = mutableListOf<androidx.compose.ui.text.AnnotatedString.Builder.a_2<*>>()
        // Every setSpan call is recorded here, so the URL spans added during linking can be read
        // back together with their offsets.
        val spannable = SpanTrackingString(text)
        val linkMask: Int = android.text.util.Linkify.WEB_URLS or
                android.text.util.Linkify.EMAIL_ADDRESSES or
                android.text.util.Linkify.PHONE_NUMBERS

        // On API 29 and above linking goes through h_2.x; older releases use Linkify with the web,
        // email and phone masks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            androidx.compose.ui.input.pointer.h_2.x(spannable, MappingFunction(1))
        } else {
            Linkify.addLinks(spannable, linkMask)
        }
        // Only URLSpan entries become links, and spans removed during linking are already gone
        // from the list.
        val spans = spannable.spans
            .asSequence()
            .filter { it.span is URLSpan }
            .map { Triple((it.span as URLSpan).url, it.start, it.end) }
            .toList()

        spanBuilder.append(text)

        // Each link gets two ranges over the same start and end: a style holding the link colour,
        // and a "LINK" annotation holding the URL.
        for ((url, start, end) in spans) {
            val linkColor = androidx.compose.ui.graphics.Color.b(
                (currentComposer.M(ColorsKt.a) as androidx.compose.material.Colors).f(),
                0.8f
            )
            annotationInfoList += androidx.compose.ui.text.AnnotatedString.Builder.a_2(
                androidx.compose.ui.text.SpanStyle(
                    linkColor, 0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, androidx.compose.ui.text.style.TextDecoration.c, null, 61438
                ),
                start,
                end,
                8
            )
            annotationInfoList += androidx.compose.ui.text.AnnotatedString.Builder.a_2(
                "LINK",
                start,
                end,
                androidx.compose.ui.text.n_2(url)
            )
        }

        // The builder holds the text unchanged, so offsets taken from the spannable still line up
        // with it.
        return androidx.compose.ui.text.AnnotatedString(
            spanBuilder.toString(),
            annotationInfoList.map { it.a(spanBuilder.length) }
        )
    }
}
