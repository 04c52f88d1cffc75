/*
 * Renders a reaction option's emoji in two ways: ReactionOptionItem shows it as a Text inside a
 * density whose font scale is pinned, while ReactionOptionText measures it with a text measurer
 * and draws it centred on a Canvas. Both read only the option's emoji string, and the second also
 * takes its style and colour from the caller.
 */
@file:JvmName("ReactionItemsKt")

package com.evrizo.mobile.android.ui.reactions.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Density

import reactions.ReactionOption

@Composable
fun ReactionOptionItem(reactionOption: ReactionOption, modifier: Modifier) {
    // Only the pixel density is kept, so dp sizes inside stay as they were and only sp text stops
    // following the user's font scale.
    val density = LocalDensity.current.density
    // Font scale is fixed to 1 so the option does not grow with the system font size
    CompositionLocalProvider(LocalDensity provides Density(density, 1.0f)) {
        // The caller's modifier is used unchanged; AnimatedReactionOption passes a clickable one
        // here.
        Text(text = reactionOption.emoji, modifier = modifier)
    }
}

@Composable
@JvmName("ReactionOptionText")
fun ReactionOptionText(style: TextStyle, color: Color, reactionOption: ReactionOption, modifier: Modifier) {
    val text: String = reactionOption.emoji
    val textMeasurer = rememberTextMeasurer()
    // Measured once per text and style; the layout is reused on every draw
    val textLayoutResult = remember(text, style, textMeasurer) {
        textMeasurer.measure(AnnotatedString(text), style)
    }
    // The canvas fills whatever constraints it gets, so the drawn emoji depends on the caller
    // giving it a size.
    Canvas(modifier.fillMaxSize()) {
        // Centring example: a 100x100 canvas and a 40x30 text layout give topLeft (30, 35); a
        // layout larger than the canvas gives negative offsets and overflows evenly on both sides.
        drawText(
            textLayoutResult = textLayoutResult,
            color = color,
            topLeft = Offset(
                (size.width - textLayoutResult.size.width) / 2f,
                (size.height - textLayoutResult.size.height) / 2f
            )
        )
    }
}
