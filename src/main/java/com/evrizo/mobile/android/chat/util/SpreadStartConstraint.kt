package com.evrizo.mobile.android.chat.util

import androidx.constraintlayout.compose.c_2
import androidx.constraintlayout.compose.p_2
import androidx.constraintlayout.compose.r_2
import androidx.constraintlayout.compose.w_2

object SpreadStartConstraint : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as c_2

        // Makes the same calls as SpreadConstraint, but without the scope.d link.
        r_2.a(scope.e, scope.c.d)
        w_2.a(scope.f, scope.c.e, 0.0f, 6)
        scope.h.d(p_2("spread"), c_2.i[0])

        return Unit
    }
}
