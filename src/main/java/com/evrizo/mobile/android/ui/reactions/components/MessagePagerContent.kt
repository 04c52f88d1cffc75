/*
 * Supplies the page body for a Compose pager showing one message's reactions. Page 0 renders
 * ReactionsList, and every other page renders ReactionItem; both receive the message, the view
 * model and the content lambda. The PagerScope and the incoming changed flags are unused, and both
 * children get 0 as their flags.
 */
package com.evrizo.mobile.android.ui.reactions.components

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer

import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.reactions.components.ModalEmojiSheetLayoutKt.ReactionItem
import com.evrizo.mobile.android.ui.reactions.components.ModalEmojiSheetLayoutKt.ReactionsList
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel

class MessagePagerContent(
    private val message: MessageWrapper,
    private val viewModel: ChatViewViewModel,
    private val content: (Any?, Any?) -> Unit
) : (PagerScope, Int, Composer, Int) -> Unit {

    override operator fun invoke(
        scope: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int
    ) {
        // Page 0 is the overview; every later page shows the reaction at index page - 1
        if (page == 0) {
            // Each branch uses its own key with startReplaceGroup, always closed by endReplaceGroup.
            composer.startReplaceGroup(1729638310)
            ReactionsList(message, viewModel, content, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1729735433)
            // Page numbers run one ahead of reaction indexes; for example, page 3 passes index 2.
            ReactionItem(message, viewModel, page - 1, content, composer, 0)
            composer.endReplaceGroup()
        }
    }
}
