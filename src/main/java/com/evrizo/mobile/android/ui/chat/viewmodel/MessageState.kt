/*
 * Describes a chat message's interaction state as a closed set of cases, each with an animated
 * flag that the base class exposes.
 */
package com.evrizo.mobile.android.ui.chat.viewmodel

import com.evrizo.mobile.android.chat.data.MessageWrapper

sealed class MessageState(open val animated: Boolean) {
    data object Idle : MessageState(false)

    /**
     * Only Selected lets callers choose animated; Idle, PerformedAction and Dismissed always pass
     * false to the base.
     */
    data class Selected(
        val message: MessageWrapper?,
        override val animated: Boolean,
        val isEmojiPickerVisible : Boolean
    ) : MessageState(animated)

    data class PerformedAction(val message: MessageWrapper?, val action: MessageActionType) :
        MessageState(false)

    data class Dismissed(val message: MessageWrapper?) : MessageState(false)

    enum class MessageActionType {
        None, Forward, Reply, Copy, Delete, Edit, Reaction
    }
}
