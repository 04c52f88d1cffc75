package com.evrizo.mobile.android.ui.chat.ui

import androidx.constraintlayout.compose.ConstrainScope as c_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as d_2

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
     * constrainAs.parent. The anchor values act only as null checks, and every margin is zero.
     */
    override fun invoke(constrainAs: c_2) {
        val ref = constrainAs.parent
        constrainAs.top.linkTo((if (startAnchor != null) startRef.bottom else null) ?: ref.top)
        constrainAs.bottom.linkTo((if (endAnchor != null) endRef.top else null) ?: ref.bottom)
        constrainAs.start.linkTo((if (topAnchor != null) topRef.end else null) ?: ref.start)
        constrainAs.end.linkTo((if (bottomAnchor != null) bottomRef.start else null) ?: ref.end)
    }
}
