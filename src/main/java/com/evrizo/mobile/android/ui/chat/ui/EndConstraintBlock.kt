/*
 * Vertically centers an item between the given reference's top and bottom and pins its start to
 * the parent's start.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndConstraintBlock(val scope: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {

        constrainScope.top.linkTo(scope.top)
        constrainScope.bottom.linkTo(scope.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}
