/*
 * Provides the composable content for a ConstraintLayout that wraps content in a Box and places
 * optional tinted drawables around it, one per side. On each composition it writes contentTracker,
 * which DrawableWrapperMeasurePolicy reads during measure. It then resets the scope and creates
 * five references. A remembered block constrains the parent box using the drawable ids and the
 * side references. Each non-null drawable resource id adds an Image constrained to the parent box,
 * and a null id leaves that side empty.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.evrizo.mobile.android.ui.chat.ui.EndConstraintBlock as LeftConstraintBlock

class DrawableWrapperContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val drawableTop: Int?,
    private val drawableBottom: Int?,
    private val drawableStart: Int?,
    private val drawableEnd: Int?,
    private val content: @Composable () -> Unit,
    private val tintColor: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit {
        // This state is shared with DrawableWrapperMeasurePolicy, which reads it inside measure.
        contentTracker.value = Unit
        with(scope) {
            // Clears the reference and helper state left from the previous composition before
            // references are created again.
            reset()
            // All five references are created even when some drawables are null, so the parent
            // block can receive a reference for every side.
            val (
                constrainedStart: ConstrainedLayoutReference,
                constrainedTop: ConstrainedLayoutReference,
                constrainedBottom: ConstrainedLayoutReference,
                constrainedEnd: ConstrainedLayoutReference,
                constrainedParent: ConstrainedLayoutReference,
            ) = createRefs()
            // The parent block is keyed on every id and side reference, so it is rebuilt only when
            // one of them changes.
            val parentBlock = remember(
                drawableTop,
                constrainedTop,
                drawableBottom,
                constrainedBottom,
                drawableStart,
                constrainedStart,
                drawableEnd,
                constrainedEnd,
            ) {
                ConstrainAsBlock2(
                    drawableTop,
                    drawableBottom,
                    drawableStart,
                    drawableEnd,
                    constrainedTop,
                    constrainedBottom,
                    constrainedStart,
                    constrainedEnd,
                )
            }
            Box(modifier = Modifier.constrainAs(constrainedParent, parentBlock)) {
                content()
            }
            // Side images have no content description and are tinted with tintColor. Each image's
            // block is remembered against the parent reference.
            if (drawableTop != null) {
                val block = remember(constrainedParent) { TopConstraintBlock(constrainedParent) }
                Image(
                    painter = painterResource(drawableTop),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(constrainedTop, block),
                    colorFilter = ColorFilter.tint(tintColor),
                )
            }
            if (drawableStart != null) {
                // EndConstraintBlock is imported under the alias LeftConstraintBlock and
                // constrains the start drawable.
                val block = remember(constrainedParent) { LeftConstraintBlock(constrainedParent) }
                Image(
                    painter = painterResource(drawableStart),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(constrainedStart, block),
                    colorFilter = ColorFilter.tint(tintColor),
                )
            }
            if (drawableBottom != null) {
                val block = remember(constrainedParent) { BottomConstraintBlock(constrainedParent) }
                Image(
                    painter = painterResource(drawableBottom),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(constrainedBottom, block),
                    colorFilter = ColorFilter.tint(tintColor),
                )
            }
            if (drawableEnd != null) {
                // The end drawable is placed with TopEndConstraintBlock.
                val block = remember(constrainedParent) { TopEndConstraintBlock(constrainedParent) }
                Image(
                    painter = painterResource(drawableEnd),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(constrainedEnd, block),
                    colorFilter = ColorFilter.tint(tintColor),
                )
            }
        }
    }
}
