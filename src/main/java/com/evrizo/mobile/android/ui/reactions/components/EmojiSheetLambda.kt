@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evrizo.mobile.android.ui.reactions.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrizo.mobile.android.ui.chat.common.extension.noRippleClickable

import com.evrizo.mobile.android.ui.reactions.components.ModalEmojiSheetLayoutKt.EmojiOptionTrigger
import com.evrizo.mobile.android.ui.reactions.components.ModalEmojiSheetLayoutKt.EmojiPicker
import reactions.ReactionOption

/**
 * tag selects the behaviour. With 0, payload is a Modifier? and the picker is recomposed. Any
 * other value treats payload as a ReactionOption and draws one clickable option.
 */
class EmojiSheetLambda private constructor(
    private val tag: Int,
    private val onEmojiSelected: (ReactionOption) -> Unit,
    private val payload: Any?
) : Function2<Any?, Any?, Unit> {

    /** Recomposes [EmojiPicker] with the given modifier. */
    constructor(
        latestState: Modifier?,
        onEmojiSelected: (ReactionOption) -> Unit,
        stateCopy: Int
    ) : this(0, onEmojiSelected, latestState)

    /** Shows a single clickable emoji option. */
    constructor(onDismiss: (ReactionOption) -> Unit, options: ReactionOption) :
            this(1, onDismiss, options)

    /**
     * The casts of payload and of the returned value are unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changedFlags: Any?) {
        when (tag) {
            0 -> {
                val latestState = payload as Modifier?
                EmojiPicker(
                    latestState,
                    onEmojiSelected,
                    composer as Composer,
                    androidx.compose.runtime.updateChangedFlags(1)
                )
            }
            else -> {
                val options = payload as ReactionOption
                val chatView = composer as Composer
                val changed = changedFlags as Int
                // The second argument is false only when the low two bits of changed equal 2.
                if (chatView.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Each option is a fixed 32 dp square with a click that shows no ripple.
                    val usefulModifier = Modifier.size(32.dp)

                    val isChanged = chatView.changed(onEmojiSelected) or chatView.changedInstance(options)
                    var onClick = chatView.rememberedValue()
                    // A new click lambda is made only when isChanged is true or the value read
                    // equals Composer.Empty. Both paths leave a () -> Unit for the cast below.
                    if (isChanged || onClick == Composer.Empty) {
                        onClick = { onEmojiSelected(options) }
                        chatView.updateRememberedValue(onClick)
                    }

                    EmojiOptionTrigger(
                        options,
                        usefulModifier.noRippleClickable(onClick = onClick as () -> Unit),
                        chatView,
                        0
                    )
                } else {
                    chatView.skipToGroupEnd()
                }
            }
        }
    }
}
