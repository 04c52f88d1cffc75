package com.evrizo.mobile.android.ui.reactions.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel

import com.evrizo.mobile.android.ui.reactions.components.ModalEmojiSheetLayoutKt.EmojiPicker
import com.evrizo.mobile.android.ui.reactions.components.ModalEmojiSheetLayoutKt.ReactionPagerContent

// Sheet content: the emoji picker, or the reactions pager of the given message.
class ModalEmojiSheetContent(
    private val showEmojiSheet: Boolean,
    private val onEmojiSelected: (String) -> Unit,
    private val message: MessageWrapper?,
    private val viewModel: ChatViewViewModel,
    private val messageContent: (Any?, Any?) -> Unit
) : (ColumnScope, Composer, Int) -> Unit {

    /**
     * With showEmojiSheet true the picker is shown. Otherwise the pager of the message is shown,
     * or nothing when message is null.
     */
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The first argument is false only when bits 0x11 of changed equal 16, i.e. bit 4 is set
        // and bit 0 is clear.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (showEmojiSheet) {
                // Each startReplaceGroup call here is closed by an endReplaceGroup on the same path. Keep them paired when
                // adding or removing branches.
                composer.startReplaceGroup(-1312219248)
                EmojiPicker(null, onEmojiSelected, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1312103122)
                if (message == null) {
                    // A null message still opens and closes its own group but draws nothing.
                    composer.startReplaceGroup(-1312103123)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1312103122)
                    ReactionPagerContent(message, viewModel, messageContent, composer, 0)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
