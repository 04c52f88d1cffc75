package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.material.ModalBottomSheetState
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import kotlinx.coroutines.flow.update

suspend fun showBottomSheetAndMark(
    bottomState: ModalBottomSheetState,
    viewModel: ChatViewViewModel
) {
    bottomState.show()
    // The flag is set only after show() returns normally.
    viewModel.reactionsBottomSheetVisible.update { true }
}
