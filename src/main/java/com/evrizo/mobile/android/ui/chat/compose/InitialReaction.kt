/*
 * Stores a new reaction option for the clicked message id on the view model, built from fixed
 * values, then calls c on the bottom sheet state.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.material.ModalBottomSheetState
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import reaction.ReactionOption

interface InitialReaction {
    suspend fun existReactionInitialization(viewModel: ChatViewViewModel, clickedMessageId: String, bottomState: ModalBottomSheetState) {
        viewModel.setReactionOption(ReactionOption(0, 30, 0L, clickedMessageId, false))
        bottomState.c()
    }
}
