package com.evrizo.mobile.android.ui.chat.ui

/**
 * Constrains three of the element's anchors to the parent. Only the middle link passes an explicit
 * 0.0f.
 */
object ConstrainAsBlock : (androidx.constraintlayout.compose.c_2) -> Unit {
    override fun invoke(inScope: androidx.constraintlayout.compose.c_2) {
        val anchor = inScope.e
        val parent = inScope.c
        androidx.constraintlayout.compose.r_2.a(anchor, parent.d)
        androidx.constraintlayout.compose.w_2.a(inScope.d, parent.c, 0.0f, 6)
        androidx.constraintlayout.compose.r_2.a(inScope.g, parent.f)
    }
}
