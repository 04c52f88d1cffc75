package com.evrizo.mobile.android.chat.util

import androidx.constraintlayout.compose.c_2
import androidx.constraintlayout.compose.d_2
import androidx.constraintlayout.compose.r_2
import androidx.constraintlayout.compose.w_2

class AnchorConstraint(val anchors: d_2) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as c_2

        // Unlike the other constraint lambdas, this first link targets anchors.d rather than
        // scope.c, and the next uses 30f with flag 4.
        r_2.a(scope.e, anchors.d)
        w_2.a(scope.d, scope.c.c, 30f, 4)
        w_2.a(scope.f, scope.c.e, 0.0f, 6)
        r_2.a(scope.g, scope.c.f)

        return Unit
    }
}
