package com.evrizo.mobile.android.chat.util

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.t_2
import androidx.constraintlayout.compose.v_2

/**
 * Passes the semantics receiver and the measurer on to v_2.a unchanged.
 */
class CombinedImageForListSemanticsBlock(
    private val measurer: t_2,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        v_2.a(semantics, measurer)
    }
}
