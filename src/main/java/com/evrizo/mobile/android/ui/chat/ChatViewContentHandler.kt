package com.evrizo.mobile.android.ui.chat

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.evrizo.mobile.android.chat.ActiveChatHolder
import com.evrizo.mobile.android.chat.data.GroupDataWrapper
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import com.evrizo.mobile.android.ui.chat.compose.ChatViewUI
import theme.AppTheme

/**
 * Dispatches on kind: 0 applies an edited group, 1 handles leaving a group, 2 wraps the chat
 * content in AppTheme, and any other value draws the chat view.
 */
class ChatViewContentHandler(val fragment: ChatViewFragment, val kind: Int) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val requestKey = p1 as String
                val result = p2 as Bundle
                if (requestKey == "request_group_obj") {
                    val groupDataWrapper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.getParcelable("group_obj", GroupDataWrapper::class.java)
                    } else {
                        // On older releases a value of another type becomes null via as?, and the
                        // result is ignored.
                        @Suppress("DEPRECATION")
                        result.getParcelable<Parcelable>("group_obj") as? GroupDataWrapper
                    }
                    groupDataWrapper?.let {
                        fragment.viewModel.roomData.name = it.displayName
                        fragment.viewModel.roomData.avatarUri = it.avatarUri
                        @Suppress("UNCHECKED_CAST")
                        fragment.viewModel.roomData.participants =
                            it.members as? ArrayList<ParticipantsWrapper> ?: ArrayList(it.members)
                        // The room is refreshed first. The running job is then cancelled so the
                        // old message load does not overlap the restarted one.
                        fragment.viewModel.refreshRoom()
                        fragment.viewModel.job?.cancel(null)
                        fragment.viewModel.refreshMessages()
                    }
                }
            }

            1 -> {
                val requestKey = p1 as String
                val result = p2 as Bundle
                if (requestKey == "request_leave_group") {
                    // A missing flag counts as not leaving. The room is still updated below.
                    val leaveGroup = result.getBoolean("leave_group", false)
                    ActiveChatHolder.updateRoom(fragment.viewModel.roomData.roomId)
                    if (leaveGroup) {
                        // Back navigation happens only when the user actually left the group.
                        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }

            // Kinds 2 and above are drawn by Content.
            else -> Unit
        }
    }

    /**
     * Kind 2 wraps the chat content in AppTheme; any other value draws the chat view.
     */
    @Composable
    fun Content() {
        when (kind) {
            2 -> {
                AppTheme(false) {
                    ChatViewContentHandler(fragment, 3).Content()
                }
            }

            else -> {
                val viewModel = fragment.viewModel
                // The callbacks are kept in the composition and only recreated for another
                // fragment instance: back, edit, call, dismiss.
                val onBackClicked = remember(fragment) { ChatViewCallbacks(fragment, 4) }
                val onEditGroupClicked = remember(fragment) { ChatViewCallbacks(fragment, 5) }
                val onCallClicked = remember(fragment) { ChatViewCallbacks(fragment, 0) }
                val onActionDismissed = remember(fragment) { ChatViewCallbacks(fragment, 1) }
                ChatViewUI(
                    viewModel,
                    { onBackClicked() },
                    { onEditGroupClicked() },
                    { onCallClicked() },
                    { onActionDismissed() }
                )
            }
        }
    }
}
