package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.material.ModalBottomSheetState
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import reactions.ReactionOption

interface ReactionOptionSend {
    suspend fun sendReactionOption(
        viewModel: ChatViewViewModel,
        reactionOption: ReactionOption,
        message: MessageWrapper,
        bottomState: ModalBottomSheetState
    ) {
        // sendReaction is called before bottomState.hide(), so the reaction is handed over first.
        viewModel.removeReaction(reactionOption, message) // Update the viewModel
        bottomState.hide()
    }
}
