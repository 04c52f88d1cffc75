package com.evrizo.mobile.android.chat.util

import androidx.compose.ui.semantics.z_2
import androidx.constraintlayout.compose.t_2
import androidx.constraintlayout.compose.v_2

/**
 * Passes the semantics receiver and the measurer on to v_2.a unchanged.
 */
class CombinedImageSemanticsBlock(
    private val measurer: t_2,
) : (z_2) -> Unit {
    override fun invoke(semantics: z_2) {
        v_2.a(semantics, measurer)
    }
}
