/*
 * A SpannableString that copies every setSpan and removeSpan call into the spans list, so callers
 * can read back each span's start and end in the order the spans were added.
 */
package com.evrizo.mobile.android.chat.util

import android.text.SpannableString

/**
 * Spannable string that keeps track of spans.
 */
class SpanTrackingString(source: String) : SpannableString(source) {

    val spans = mutableListOf<SpanEntry>()

    inner class SpanEntry(
        val start: Int,
        val end: Int,
        val span: Any?
    )

    override fun removeSpan(span: Any?) {
        super.removeSpan(span)
        // Removes every entry whose span is equal to span, so a span that was set twice leaves no
        // stale entry behind.
        spans.removeAll(predicate = { it.span == span })
    }

    override fun setSpan(what: Any?, start: Int, end: Int, flags: Int) {
        super.setSpan(what, start, end, flags)
        spans += SpanEntry(start = start, end = end, span = what)
    }
}
