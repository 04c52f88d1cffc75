/*
 * Defines two action types that the onAction callbacks receive, each carrying a nullable message
 * wrapper.
 */
package com.evrizo.mobile.android.ui.chat.ui

import com.evrizo.mobile.android.chat.data.MessageWrapper

sealed interface MessageAction {

    data class SelectMessage(
        val message: MessageWrapper?,
    ) : MessageAction

    data class DismissMessage(
        val message: MessageWrapper?,
    ) : MessageAction
}
