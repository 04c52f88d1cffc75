package com.evrizo.mobile.android.chat.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Written from its caller (ReceivedMessageRowWithSender): cuts a round hole of the given radius at
 * the avatar's bottom-end corner, where the presence badge sits; a radius of 0 cuts nothing.
 */
fun Modifier.avatarCutout(radius: () -> Float): Modifier =
    graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen).drawWithContent {
        drawContent()
        val r = radius()
        if (r > 0f) drawCircle(Color.Black, r, Offset(size.width - r, size.height - r), blendMode = BlendMode.Clear)
    }
