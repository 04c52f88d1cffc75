/*
 * Gathers many small UI callbacks into one function object: the constructor fixes a kind and two
 * operands, and each invoke casts the operands to that kind's types and runs one action. The
 * actions launch a coroutine, write MutableState values, call a view model or pass data on to a
 * callback operand, so every lasting effect lands in objects the caller owns. Each branch returns
 * Unit.
 */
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
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : () -> Any {
    // kind selects which of the merged callbacks runs
    override fun invoke(): Any {
        // Kinds 0 to 7 each have their own branch; any other value, negative ones included, runs
        // the TextFieldValue branch at the end.
        when (kind) {
            0 -> {
                val coroutineScope = first as CoroutineScope
                val state = second as androidx.compose.foundation.lazy.LazyListState
                // launch returns at once and ChatComposeSlot runs later in the scope, so invoke
                // never waits for it.
                coroutineScope.launch(block = ChatComposeSlot(state))
                return Unit
            }

            1 -> {
                val participant = first as ParticipantsWrapper
                val expandedState = second as MutableState<Boolean>
                val uid = participant.evrizoUserId
                val userIdentity = MobileConfig.getInstance().userIdentity
                // The flag becomes false only when the participant's evrizoUserId equals the
                // current userIdentity, so the entry for that identity always gets false and every
                // other id gets true.
                expandedState.value = userIdentity != uid
                return Unit
            }

            2 -> {
                val inviteViewModel = first as AddParticipantsViewModel
                val sendInvites = second as () -> Unit
                // With no pending invites the click does nothing.
                if (inviteViewModel.hasPendingInvites()) {
                    sendInvites.invoke()
                }
                return Unit
            }

            3 -> {
                val navigateTo = first as (Any?, Any?) -> Unit
                val room = second as RoomDataWrapper
                val contactInfo = room.contactInfo
                navigateTo.invoke(room, contactInfo)
                return Unit
            }

            4 -> {
                val viewModel = first as ChatViewViewModel
                val messageText = second as State<*>
                // The cast fails if the state holds null or anything other than a String.
                // The view model has no submitInput: the text goes to the room's send service (nothing builds this case).
                viewModel.chatViewRepository.room?.sendService()?.sendTextMessage(messageText.value as String)
                return Unit
            }

            5 -> {
                val viewModel = first as CreateEditGroupViewModel
                val onLeaveGroup = second as () -> Unit
                viewModel.leaveGroup(onLeaveGroup)
                return Unit
            }

            6 -> {
                val onAddParticipants = first as (Any?) -> Unit
                val viewModel = second as CreateEditGroupViewModel
                // The group value is read from the flow when the action runs, not when the action
                // was built.
                onAddParticipants.invoke(viewModel.groupStateFlow.value)
                return Unit
            }

            7 -> {
                val state_2 = first as MutableState<Boolean>
                val showSendButton = second as MutableState<Boolean>
                state_2.value = true
                showSendButton.value = false
                return Unit
            }

            else -> {
                val onSave = first as (Any?) -> Unit
                val groupName = second as MutableState<*>
                // Only the text of the TextFieldValue reaches onSave; a null value or any other
                // type fails the cast before onSave runs.
                onSave.invoke((groupName.value as androidx.compose.ui.text.input.TextFieldValue).text)
                return Unit
            }
        }
    }
}
