package com.evrizo.mobile.android.chat.util

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AnchorConstraint(val anchors: ConstrainedLayoutReference) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as ConstrainScope

        // Unlike the other constraint lambdas, this first link targets anchors.top rather than
        // scope.parent.top, and the next uses a 30f margin.
        scope.top.linkTo(anchors.top)
        scope.start.linkTo(scope.parent.start, 30f.dp)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)

        return Unit
    }
}
