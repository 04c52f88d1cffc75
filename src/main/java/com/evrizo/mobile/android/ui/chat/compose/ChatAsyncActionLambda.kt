/*
 * Runs one of two chat click actions, chosen by kind, which only the public constructors set. Kind
 * 0 takes a view model, scope, flag and bottom sheet. It turns a selected message into one with
 * the emoji picker visible and animation off, sets the flag to true and launches
 * showBottomSheetEffect. Kind 1 calls a two-argument function with the room's evrizoContactId and
 * a contact, then clears the flag. The target, scope and sheetState fields hold different types
 * per kind, and invoke casts them back to match.
 */
package com.evrizo.mobile.android.ui.chat.compose

import androidx.compose.material.ModalBottomSheetState
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel
import com.evrizo.mobile.android.ui.chat.viewmodel.MessageState
import kotlinx.coroutines.launch

/** Click handlers of the chat screen; [kind] selects which one runs. */
class ChatAsyncActionLambda : () -> Unit {
    /**
     * Any value other than 0 takes the kind 1 path in invoke.
     */
    val kind: Int
    val target: Any?
    val scope: Any?
    val loadingState: androidx.compose.runtime.MutableState<Boolean>
    /**
     * Holds a ModalBottomSheetState for kind 0 and a ContactDTO for kind 1.
     */
    val sheetState: Any?

    private constructor(
        kind: Int,
        target: Any?,
        scope: Any?,
        loadingState: androidx.compose.runtime.MutableState<Boolean>,
        sheetState: Any?,
    ) {
        this.kind = kind
        this.target = target
        this.scope = scope
        this.loadingState = loadingState
        this.sheetState = sheetState
    }

    constructor(
        viewModel: ChatViewViewModel,
        coroutineScope: kotlinx.coroutines.CoroutineScope,
        isResendingState: androidx.compose.runtime.MutableState<Boolean>,
        sheetState: ModalBottomSheetState,
    ) : this(
        kind = 0,
        target = viewModel,
        scope = coroutineScope,
        loadingState = isResendingState,
        sheetState = sheetState,
    )

    constructor(
        onGroupInviteClick: Function2<*, *, *>,
        roomData: RoomDataWrapper,
        contact: ContactDTO,
        isInviting: androidx.compose.runtime.MutableState<Boolean>,
    ) : this(
        kind = 1,
        target = onGroupInviteClick,
        scope = roomData,
        loadingState = isInviting,
        sheetState = contact,
    )

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = target as ChatViewViewModel
                val coroutineScope = scope as kotlinx.coroutines.CoroutineScope
                val sheet = sheetState as ModalBottomSheetState
                val messageState = viewModel.messageStateFlow
                // Only a Selected state is rewritten; any other state is left as it is.
                if (messageState.value is MessageState.Selected) {
                    val currentValue = messageState.value
                    messageState.value =
                        (currentValue as MessageState.Selected).copy(animated = false, isEmojiPickerVisible = true)
                }
                loadingState.value = true
                // launch returns at once, so the flag is already true while the sheet is still
                // being shown.
                coroutineScope.launch { showBottomSheetEffect(sheet) }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val k = target as (Any?, Any?) -> Any?
                val roomData = scope as RoomDataWrapper
                val contact = sheetState as ContactDTO
                k.invoke(roomData.evrizoContactId, contact)
                // Reset only after the function returns; if it throws, the flag keeps its value.
                loadingState.value = false
            }
        }
    }
}
