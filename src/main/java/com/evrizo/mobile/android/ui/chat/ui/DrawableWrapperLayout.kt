/*
 * Layers an optional image over a colored background that fills the whole layout.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.evrizo.mobile.android.ui.chat.compose.ChatMenuComposables

@Composable
fun DrawableWrapper(
    modifier: Modifier = Modifier,
    color: Color,
    drawableRes: Int? = null,
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        // Create references for the composables
        val (image, paintBrush) = createRefs()

        // All four edges are linked to the parent with zero margin and both dimensions use
        // fillToConstraints, so the background stretches to whatever size the modifier gives the
        // layout.
        ChatMenuComposables.drawableBackground(
            color,
            Modifier.constrainAs(paintBrush) {
                top.linkTo(parent.top, 0.dp)
                bottom.linkTo(parent.bottom, 0.dp)
                start.linkTo(parent.start, 0.dp)
                end.linkTo(parent.end, 0.dp)
                // Constrain to take up all available space
                this.width = Dimension.fillToConstraints
                this.height = Dimension.fillToConstraints
            }
        )

        // Image Composable with constrained width
        drawableRes?.let {
            // The image is drawn only when a resource id is given. Its width is 90% of the parent,
            // so a 200 dp layout gives a 180 dp image, and its top sits 25 dp below the parent's
            // top; the null contentDescription marks it as decorative.
            Image(
                modifier = Modifier
                    .constrainAs(image) {
                        width = Dimension.percent(0.9f)
                        top.linkTo(parent.top, 25.dp)
                    },
                painter = painterResource(it),
                contentDescription = null,
            )
        }
    }
}
