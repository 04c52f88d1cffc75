package com.evrizo.mobile.android.chat.util

import androidx.constraintlayout.compose.ConstrainScope

object VerticalAnchorConstraint : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as ConstrainScope

        // Only the scope.start and scope.bottom links are set here.
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(scope.parent.bottom)

        return Unit
    }
}
