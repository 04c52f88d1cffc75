package com.evrizo.mobile.android.chat.util

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object SpreadConstraint : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as ConstrainScope

        // Makes the same calls as SpreadStartConstraint, plus an extra scope.start link.
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // The "spread" setting is Dimension.fillToConstraints, set through the width property.
        scope.width = Dimension.fillToConstraints

        return Unit
    }
}
