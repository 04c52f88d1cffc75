package com.evrizo.mobile.android.chat.util

class OffsetLayerDrawer(
    val variant: Int,
    val elevation: Float,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Variant 0 measures m1(18f) then m1(48f); every other variant uses m1(4f) then m1(36f).
        when (variant) {
            0 -> {
                // p1 must be a androidx.compose.ui.graphics.drawscope.ContentDrawScope, or the cast throws.
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                drawScope.I1()
                val left = drawScope.m1(18f)
                val top = drawScope.m1(48f)
                // Raw float bits packed into one long: first value high, second value low
                val dpSize = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)
                val color = androidx.compose.ui.graphics.Color.g
                androidx.compose.ui.graphics.drawscope.DrawScope.a1(
                    elevation,
                    56,
                    color,
                    dpSize,
                    drawScope
                )
            }

            else -> {
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                drawScope.I1()
                val left = drawScope.m1(4f)
                val top = drawScope.m1(36f)
                // Raw float bits packed into one long: first value high, second value low
                val dpSize = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)
                val color = androidx.compose.ui.graphics.Color.g
                androidx.compose.ui.graphics.drawscope.DrawScope.a1(
                    elevation,
                    56,
                    color,
                    dpSize,
                    drawScope
                )
            }
        }

        return Unit
    }
}
