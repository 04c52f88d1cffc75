/*
 * Pins an item's top to the parent's top and centers it horizontally between the start and end of
 * the given reference.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopConstraintBlock(val scope: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {

        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(scope.start)
        constrainScope.end.linkTo(scope.end)
    }
}
