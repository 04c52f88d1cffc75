/*
 * Pins a constrained item's bottom to its parent's bottom and centers it horizontally between the
 * start and end of the given reference.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BottomConstraintBlock(val scope: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {

        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(scope.start)
        constrainScope.end.linkTo(scope.end)
    }
}
