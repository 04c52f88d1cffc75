/*
 * Packs two composable bodies of the emoji sheet into one Function2 that is called with a Composer
 * and change flags, and picks the body by tag. The modifier constructor sets tag 0, which renders
 * EmojiPicker with the stored modifier. The option constructor sets tag 1, which renders one 32.dp
 * EmojiOptionTrigger whose tap reports that option. The primary constructor is private, so only
 * these two tags can exist.
 */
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

class EmojiSheetLambda private constructor(
    private val tag: Int,
    private val onEmojiSelected: (ReactionOption) -> Unit,
    private val payload: Any?
) : Function2<Any?, Any?, Unit> {

    /** Recomposes [EmojiPicker] with the given modifier. */
    constructor(
        modifier: Modifier?,
        onEmojiSelected: (ReactionOption) -> Unit,
        changed: Int
    ) : this(0, onEmojiSelected, modifier)

    /** Shows a single clickable emoji option. */
    constructor(onEmojiSelected: (ReactionOption) -> Unit, options: ReactionOption) :
            this(1, onEmojiSelected, options)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedFlags: Any?) {
        when (tag) {
            // Tag 0 ignores both changedFlags and the constructor's changed argument, and always
            // passes updateChangedFlags(1) to EmojiPicker.
            0 -> {
                val modifier = payload as Modifier?
                EmojiPicker(
                    modifier,
                    onEmojiSelected,
                    composerArg as Composer,
                    androidx.compose.runtime.updateChangedFlags(1)
                )
            }
            else -> {
                val options = payload as ReactionOption
                val composer = composerArg as Composer
                // changedFlags must be an Int here; any other value throws ClassCastException.
                val changed = changedFlags as Int
                // The first argument is false only when the low two bits of changed equal 2.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val usefulModifier = Modifier.size(32.dp)

                    // The non-short-circuit or makes both checks run every time, so the composer
                    // reads the same number of slots on each pass.
                    val isChanged = composer.changed(onEmojiSelected) or composer.changedInstance(options)
                    var onClick = composer.rememberedValue()
                    // The click lambda is rebuilt only when the callback or option has changed, or
                    // when nothing has been remembered yet. Otherwise the stored lambda is reused.
                    if (isChanged || onClick == Composer.Empty) {
                        onClick = { onEmojiSelected(options) }
                        composer.updateRememberedValue(onClick)
                    }

                    EmojiOptionTrigger(
                        options,
                        usefulModifier.noRippleClickable(onClick = onClick as () -> Unit),
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
