package com.evrizo.mobile.android.ui.chat.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainAsBlock2(
    val startAnchor: Int?,
    val endAnchor: Int?,
    val topAnchor: Int?,
    val bottomAnchor: Int?,
    val startRef: ConstrainedLayoutReference,
    val endRef: ConstrainedLayoutReference,
    val topRef: ConstrainedLayoutReference,
    val bottomRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    /**
     * Each edge links to its ref when its anchor is non-null, otherwise to the matching side of
     * constrainAs.parent. The anchor values act only as null checks, and every margin is zero.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        val ref = constrainAs.parent
        constrainAs.top.linkTo((if (startAnchor != null) startRef.bottom else null) ?: ref.top)
        constrainAs.bottom.linkTo((if (endAnchor != null) endRef.top else null) ?: ref.bottom)
        constrainAs.start.linkTo((if (topAnchor != null) topRef.end else null) ?: ref.start)
        constrainAs.end.linkTo((if (bottomAnchor != null) bottomRef.start else null) ?: ref.end)
    }
}
