package com.evrizo.mobile.android.chat.util

import androidx.constraintlayout.compose.c_2
import androidx.constraintlayout.compose.p_2
import androidx.constraintlayout.compose.r_2
import androidx.constraintlayout.compose.w_2

object SpreadConstraint : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as c_2

        // Makes the same calls as SpreadStartConstraint, plus an extra scope.d link.
        r_2.a(scope.e, scope.c.d)
        w_2.a(scope.d, scope.c.c, 0.0f, 6)
        w_2.a(scope.f, scope.c.e, 0.0f, 6)
        // The "spread" setting goes through c_2.i[0], so that array must be non-empty.
        scope.h.d(p_2("spread"), c_2.i[0])

        return Unit
    }
}
