/*
 * Shows a string through an Android TextView inside Compose, sizing it from dp using only screen
 * density, so the system font scale has no effect.
 */
@file:JvmName("EmojiTextViewKt")

package com.evrizo.mobile.android.ui.reactions.components

import android.util.TypedValue

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun EmojiTextView(emoji: String, textSize: Float, modifier: Modifier) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val calculatedTextSize: Float = with(density) { textSize.dp.toPx() }

    // AndroidView builds the view once, so later text and size changes arrive through update.
    val textViewFactory = remember(context, emoji) { EmojiTextFactory(context, emoji) }

    AndroidView(
        factory = textViewFactory,
        modifier = modifier,
        update = { textView ->
            textView.text = emoji
            if (textView.textSize != calculatedTextSize) {
                // The size is set only when it differs, which avoids needless relayouts. For
                // example, 11f at density 2.0 gives 22 px.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, calculatedTextSize)
            }
        }
    )
}
