/*
 * Looks up the default locale's short time pattern on each call by reading it back from the
 * platform's SimpleDateFormat.
 */
package com.evrizo.mobile.android.chat.util

import java.text.DateFormat
import java.text.SimpleDateFormat

object DateFormatter {
    /** Date patterns of the default locale. */
    enum class Template(private val style: Int) {
        TIME(DateFormat.SHORT);

        fun get(): String = (DateFormat.getTimeInstance(style) as SimpleDateFormat).toPattern()
    }
}
