package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.material.u2_2

/**
 * Unlike showBottomSheetAndMark, this sets no flag on the view model.
 */
suspend fun showBottomSheetEffect(bottomState: u2_2) {

    bottomState.d()
}
