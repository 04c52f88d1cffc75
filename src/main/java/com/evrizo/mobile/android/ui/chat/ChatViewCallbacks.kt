/*
 * Provides the chat screen's zero-argument actions, with kind selecting the behaviour. The actions
 * are: call the room's contact, apply and clear a pending message action, build the view model
 * factory, press back, return to the previous screen in the main activity, or open the group
 * editor. Every kind returns Unit except kind 2, which returns the factory.
 */
package com.evrizo.mobile.android.ui.chat

import android.os.Build
import android.os.Bundle
import com.evrizo.mobile.android.EvrizoCallsManager
import com.evrizo.mobile.android.chat.data.GroupDataWrapper
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.ui.MainFragmentActivity
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewModelFactory
import com.evrizo.mobile.android.ui.chat.viewmodel.MessageState
import kotlinx.coroutines.flow.update

class ChatViewCallbacks(val fragment: ChatViewFragment, val kind: Int) :
    Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // A missing contact or number becomes an empty string, and then no call is
                // started.
                val contactPhoneNumber =
                    fragment.viewModel.roomData.contactInfo?.preferredNumber ?: ""
                if (contactPhoneNumber.isNotEmpty()) {
                    EvrizoCallsManager
                        .getInstance()
                        .startCall(
                            contactPhoneNumber,
                            fragment.activity,
                            fragment.viewModel.roomData.contactInfo?.id,
                            fragment.viewModel.roomData.contactInfo
                        )
                }
            }

            // The current state is read first, and if it is a performed Reply, its message becomes
            // the reply target. Afterwards the state is reset to a None action with no message,
            // whatever it was.
            1 -> fragment.viewModel.messageStateFlow.value
                .let {
                    if (it is MessageState.PerformedAction) {
                        if (it.action == MessageState.MessageActionType.Reply) {
                            fragment.viewModel.replyToMessage.update { _ -> it.message }
                        }
                    }
                }
                .run {
                    fragment.viewModel.messageStateFlow.value =
                        MessageState.PerformedAction(
                            message = null,
                            action = MessageState.MessageActionType.None
                        )
                }

            2 -> {
                // The room comes from the fragment arguments under roomDataWrapper and is null if
                // absent. Kind 3, a back press, is passed to the factory as its callback.
                return ChatViewModelFactory(
                    fragment.viewModelFactory,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        fragment.arguments?.getParcelable(
                            "roomDataWrapper",
                            RoomDataWrapper::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        fragment.arguments?.getParcelable<RoomDataWrapper>("roomDataWrapper")
                    }, ChatViewCallbacks(fragment, 3)
                )
            }

            3 -> {
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // Assumes the host activity is a MainFragmentActivity, since the cast throws
            // otherwise.
            4 -> {
                (fragment.activity as MainFragmentActivity).returnToPrevious()
            }

            else -> {
                // Opens the group dialog in edit mode, prefilled from the current room.
                // ChatViewContentHandler kind 0 reads results under request_group_obj and copies
                // the edited name, avatar and members back into the room.
                CreateEditGroupFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(
                            "groupDataWrapper", GroupDataWrapper(
                                fragment.viewModel.roomData.roomId,
                                fragment.viewModel.roomData.displayName,
                                fragment.viewModel.roomData.name,
                                fragment.viewModel.roomData.avatarUri,
                                fragment.viewModel.roomData.participants
                            )
                        )
                        putBoolean("isForEdit", true)
                    }

                    show(
                        fragment.parentFragmentManager.beginTransaction(),
                        "createGroupFragment"
                    )
                }
            }
        }
        return Unit
    }
}
