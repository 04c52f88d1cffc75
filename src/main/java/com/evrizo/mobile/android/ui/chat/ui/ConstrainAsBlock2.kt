package com.evrizo.mobile.android.ui.chat.ui

import androidx.constraintlayout.compose.c_2
import androidx.constraintlayout.compose.d_2

class ConstrainAsBlock2(
    val startAnchor: Int?,
    val endAnchor: Int?,
    val topAnchor: Int?,
    val bottomAnchor: Int?,
    val startRef: d_2,
    val endRef: d_2,
    val topRef: d_2,
    val bottomRef: d_2,
) : Function1<c_2, Unit> {
    /**
     * Each edge links to its ref when its anchor is non-null, otherwise to the matching side of
     * constrainAs.c. The anchor values act only as null checks, and every margin is zero.
     */
    override fun invoke(constrainAs: c_2) {
        val ref = constrainAs.c
        androidx.constraintlayout.compose.r_2.a(constrainAs.e, (if (startAnchor != null) startRef.f else null) ?: ref.d)
        androidx.constraintlayout.compose.r_2.a(constrainAs.g, (if (endAnchor != null) endRef.d else null) ?: ref.f)
        androidx.constraintlayout.compose.w_2.a(constrainAs.d, (if (topAnchor != null) topRef.e else null) ?: ref.c, 0.0f, 6)
        androidx.constraintlayout.compose.w_2.a(constrainAs.f, (if (bottomAnchor != null) bottomRef.c else null) ?: ref.e, 0.0f, 6)
    }
}
