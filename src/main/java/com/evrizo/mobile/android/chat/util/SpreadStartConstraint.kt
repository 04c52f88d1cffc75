package com.evrizo.mobile.android.chat.util

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object SpreadStartConstraint : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as ConstrainScope

        // Makes the same calls as SpreadConstraint, but without the scope.start link.
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.fillToConstraints

        return Unit
    }
}
