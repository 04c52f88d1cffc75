package com.evrizo.mobile.android.chat.util

import androidx.compose.ui.unit.dp

class LayerDrawer(
    val variant: Int,
    val elevation: Float,
) : Function1<Any?, Any?> {

    /**
     * Variant 0 measures m1(48f) on both axes; every other variant uses m1(20f).
     */
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                // p1 must be a androidx.compose.ui.graphics.drawscope.ContentDrawScope, or the cast throws.
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                drawScope.drawContent()
                val left = with(drawScope) { 48f.dp.toPx() }
                val top = with(drawScope) { 48f.dp.toPx() }
                // Raw float bits packed into one long: first value high, second value low
                val dpSize = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)
                val color = androidx.compose.ui.graphics.Color.White
                drawScope.drawCircle(
                    color,
                    elevation,
                    androidx.compose.ui.geometry.Offset(dpSize)
                )
            }

            else -> {
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                drawScope.drawContent()
                val left = with(drawScope) { 20f.dp.toPx() }
                val top = with(drawScope) { 20f.dp.toPx() }
                // Raw float bits packed into one long: first value high, second value low
                val dpSize = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)
                val color = androidx.compose.ui.graphics.Color.White
                drawScope.drawCircle(
                    color,
                    elevation,
                    androidx.compose.ui.geometry.Offset(dpSize)
                )
            }
        }

        return Unit
    }
}
