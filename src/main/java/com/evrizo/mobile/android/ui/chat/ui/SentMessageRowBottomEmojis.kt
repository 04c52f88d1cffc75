/*
 * Stores the message's reaction options and sets the animation flag from how the option count
 * changed.
 */
package com.evrizo.mobile.android.ui.chat.ui

import androidx.compose.runtime.MutableState
import com.evrizo.mobile.android.chat.data.MessageWrapper
import reactions.ReactionOption

internal fun SentMessageRowBottomEmojis(
    message: MessageWrapper,
    bottomEmojisModelOptions: MutableState<List<ReactionOption>?>,
    isBottomEmojisAnimationVisible: MutableState<Boolean>,
) {
    val currentOptionCount = bottomEmojisModelOptions.value?.size
    val newOptionCount = message.bottomEmojisModel?.reactions?.size
    // The flag is true only when reactions go from none to exactly one, or from present to none.
    // For example, going from two to three reactions gives false, and an empty list still counts
    // as present.
    isBottomEmojisAnimationVisible.value =
        (currentOptionCount == null && newOptionCount == 1) ||
                (currentOptionCount != null && newOptionCount == null)
    bottomEmojisModelOptions.value = message.bottomEmojisModel?.reactions
}
