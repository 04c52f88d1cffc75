package com.evrizo.mobile.android.chat.util

import androidx.constraintlayout.compose.c_2
import androidx.constraintlayout.compose.r_2
import androidx.constraintlayout.compose.w_2

object VerticalAnchorConstraint : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as c_2

        // Only the scope.d and scope.g links are set here.
        w_2.a(scope.d, scope.c.c, 0.0f, 6)
        r_2.a(scope.g, scope.c.f)

        return Unit
    }
}
