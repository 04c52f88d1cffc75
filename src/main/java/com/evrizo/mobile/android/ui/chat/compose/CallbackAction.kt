package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.AddParticipantsViewModel
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * kind picks the branch and fixes the runtime types of first and second. A mismatch
 * fails with ClassCastException on the first cast.
 */
internal class CallbackAction(
    private val bindings: Int,
    private val onlineOnly: Any,
    private val handlers: Any,
) : () -> Any {
    // kind selects which of the merged callbacks runs
    override fun invoke(): Any {
        when (bindings) {
            0 -> {
                val coroutineScope = onlineOnly as CoroutineScope
                val state = handlers as androidx.compose.foundation.lazy.LazyListState
                // The coroutine is launched, not awaited. invoke returns at once, and the work
                // ends if coroutineScope is cancelled.
                coroutineScope.launch(block = ChatComposeSlot(state))
                return Unit
            }

            1 -> {
                val participant = onlineOnly as ParticipantsWrapper
                val isSelected = handlers as MutableState<Boolean>
                val uid = participant.evrizoUserId
                val userIdentity = MobileConfig.getInstance().userIdentity
                // True for every participant except the signed-in user. A uid equal to the current
                // identity gives false.
                isSelected.value = userIdentity != uid
                return Unit
            }

            2 -> {
                val inviteViewModel = onlineOnly as AddParticipantsViewModel
                val sendInvites = handlers as () -> Unit
                // Without pending invites, the click does nothing.
                if (inviteViewModel.hasPendingInvites()) {
                    sendInvites.invoke()
                }
                return Unit
            }

            3 -> {
                val navigateTo = onlineOnly as (Any?, Any?) -> Unit
                val info1 = handlers as RoomDataWrapper
                val topics = info1.contactInfo
                navigateTo.invoke(info1, topics)
                return Unit
            }

            4 -> {
                val searchQuery = onlineOnly as ChatViewViewModel
                val selectedUri = handlers as State<*>
                // The cast fails if the state holds null or anything other than a String.
                // The view model has no submitInput: the text goes to the room's send service (nothing builds this case).
                searchQuery.chatViewRepository.room?.sendService()?.sendTextMessage(selectedUri.value as String)
                return Unit
            }

            5 -> {
                val groupData = onlineOnly as CreateEditGroupViewModel
                val filePickerLauncher = handlers as () -> Unit
                groupData.leaveGroup(filePickerLauncher)
                return Unit
            }

            6 -> {
                val dismissKeyboardAndClear = onlineOnly as (Any?) -> Unit
                val keyboardController = handlers as CreateEditGroupViewModel
                // Passes the flow's value at click time, not a value captured when this callback
                // was built.
                dismissKeyboardAndClear.invoke(keyboardController.groupStateFlow.value)
                return Unit
            }

            7 -> {
                val state_2 = onlineOnly as MutableState<Boolean>
                val showSendButton = handlers as MutableState<Boolean>
                // Both flags are set in the same click: state_2 becomes true and showSendButton
                // false.
                state_2.value = true
                showSendButton.value = false
                return Unit
            }

            else -> {
                val onSearchQueryChange = onlineOnly as (Any?) -> Unit
                val userInput = handlers as MutableState<*>
                onSearchQueryChange.invoke((userInput.value as androidx.compose.ui.text.input.TextFieldValue).text)
                return Unit
            }
        }
    }
}
