/*
 * Pins an item to the parent's top and starts it at the given reference's end, so it sits directly
 * after that reference.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartConstraintBlock(val scope: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {

        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(scope.end)
    }
}
