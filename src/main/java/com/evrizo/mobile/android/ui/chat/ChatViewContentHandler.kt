/*
 * Handles the chat screen's fragment results and builds its Compose content, with kind choosing
 * the behaviour. Kind 0 applies an edited group to the open room and reloads it, and kind 1 reacts
 * to leaving a group. Kind 2 wraps the screen in AppTheme, passing a remembered composable lambda
 * that is this class with kind 3. That branch builds ChatViewUI and remembers four
 * ChatViewCallbacks, kinds 4, 5, 0 and 1, as the back, edit, call and dismiss handlers.
 */
package com.evrizo.mobile.android.ui.chat

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composer
import com.evrizo.mobile.android.chat.ActiveChatHolder
import com.evrizo.mobile.android.chat.data.GroupDataWrapper
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper
import app.compose.ComposeCalls.AppTheme
import app.compose.ComposeCalls.rememberComposableLambda
import com.evrizo.mobile.android.ui.chat.compose.ChatViewUiKt.ChatViewUI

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
                        @Suppress("DEPRECATION")
                        result.getParcelable<Parcelable>("group_obj") as? GroupDataWrapper
                    }
                    groupDataWrapper?.let {
                        fragment.viewModel.roomData.name = it.displayName
                        fragment.viewModel.roomData.avatarUri = it.avatarUri
                        // A members list that is already an ArrayList is used as it is; any other
                        // list is copied into a new ArrayList.
                        @Suppress("UNCHECKED_CAST")
                        fragment.viewModel.roomData.participants =
                            it.members as? ArrayList<ParticipantsWrapper> ?: ArrayList(it.members)
                        // The room details are refreshed first. Then the view model's current job
                        // is cancelled before messages are reloaded, so the job held before the
                        // reload is stopped first.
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
                    val leaveGroup = result.getBoolean("leave_group", false)
                    // The room is updated in ActiveChatHolder whether or not the user left. A
                    // missing leave_group flag counts as false, so only an explicit true closes
                    // the screen with a back press.
                    ActiveChatHolder.updateRoom(fragment.viewModel.roomData.roomId)
                    if (leaveGroup) {
                        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }

            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // When the low two bits of changed equal 2, the caller reports no change and the
                // composer may skip this body. skipToGroupEnd then keeps the earlier content.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    AppTheme(
                        false,
                        rememberComposableLambda(1871587954, true, ChatViewContentHandler(fragment, 3), composer, 54),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val viewModel = fragment.viewModel
                    // The callbacks are kept in the composition and only recreated for another fragment instance.
                    val backChanged = composer.changedInstance(fragment)
                    // Each changedInstance and rememberedValue pair reads the next slots in order,
                    // so the four blocks must keep this order on every run. Reordering them would
                    // pair each handler with another handler's stored callback.
                    var onBackClicked = composer.rememberedValue()
                    if (backChanged || onBackClicked === Composer.Empty) {
                        onBackClicked = ChatViewCallbacks(fragment, 4)
                        composer.updateRememberedValue(onBackClicked)
                    }
                    val editChanged = composer.changedInstance(fragment)
                    var onEditGroupClicked = composer.rememberedValue()
                    if (editChanged || onEditGroupClicked === Composer.Empty) {
                        onEditGroupClicked = ChatViewCallbacks(fragment, 5)
                        composer.updateRememberedValue(onEditGroupClicked)
                    }
                    val callChanged = composer.changedInstance(fragment)
                    var onCallClicked = composer.rememberedValue()
                    if (callChanged || onCallClicked === Composer.Empty) {
                        onCallClicked = ChatViewCallbacks(fragment, 0)
                        composer.updateRememberedValue(onCallClicked)
                    }
                    val dismissChanged = composer.changedInstance(fragment)
                    var onActionDismissed = composer.rememberedValue()
                    if (dismissChanged || onActionDismissed === Composer.Empty) {
                        onActionDismissed = ChatViewCallbacks(fragment, 1)
                        composer.updateRememberedValue(onActionDismissed)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ChatViewUI(
                        viewModel,
                        onBackClicked as () -> Any?,
                        onEditGroupClicked as () -> Any?,
                        onCallClicked as () -> Any?,
                        onActionDismissed as () -> Any?,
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
