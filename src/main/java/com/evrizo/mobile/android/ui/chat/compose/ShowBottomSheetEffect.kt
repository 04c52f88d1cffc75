/*
 * Suspends until the modal bottom sheet has finished animating into view.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.material.ModalBottomSheetState

suspend fun showBottomSheetEffect(bottomState: ModalBottomSheetState) {

    bottomState.show()
}
