/*
 * Forwards a picked reaction, together with the stored message, to
 * viewModel.onReactionOptionSelected; mode 0 and every other mode make the same call.
 */
package com.evrizo.mobile.android.ui.chat.compose

import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import reactions.ReactionOption

class MessageClickHandler(
    val mode: Int,
    val message: MessageWrapper,
    val viewModel: ChatViewViewModel,
) : (ReactionOption) -> Unit {
    override fun invoke(reaction: ReactionOption) {
        when (mode) {
            0 -> viewModel.onReactionOptionSelected(reaction, message)
            else -> viewModel.onReactionOptionSelected(reaction, message)
        }
    }
}
