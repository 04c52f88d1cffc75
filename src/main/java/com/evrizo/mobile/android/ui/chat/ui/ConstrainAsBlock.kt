/*
 * Constrains a ConstraintLayout child to its parent's top, start and bottom edges with zero start
 * margin, leaving its end side unconstrained.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.ui.unit.dp

object ConstrainAsBlock : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    override fun invoke(inScope: androidx.constraintlayout.compose.ConstrainScope) {
        val anchor = inScope.top
        val parent = inScope.parent
        anchor.linkTo(parent.top)
        inScope.start.linkTo(parent.start, 0.0f.dp)
        inScope.bottom.linkTo(parent.bottom)
    }
}
