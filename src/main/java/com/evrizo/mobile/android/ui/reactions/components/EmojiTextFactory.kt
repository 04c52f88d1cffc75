/*
 * Creates the AppCompatTextView used by EmojiTextView, with white, centred text set to the emoji.
 * invoke ignores its Context argument and always uses the one given to the constructor.
 */
package com.evrizo.mobile.android.ui.reactions.components

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class EmojiTextFactory(private val context: Context, private val emoji: String) : (Context) -> AppCompatTextView {
    override fun invoke(ignored: Context): AppCompatTextView {
        return AppCompatTextView(context).apply {
            setTextColor(Color.White.toArgb())
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            text = emoji
        }
    }
}
