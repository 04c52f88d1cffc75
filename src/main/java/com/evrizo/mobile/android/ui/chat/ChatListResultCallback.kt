/*
 * Handles results and clicks for the chat list. The kind picks one of five behaviours for the same
 * two untyped arguments, so each caller must pass exactly the types its kind casts to. Kinds 0 and
 * 1 are fragment result listeners for a created group and a picked contact, and both set the
 * loading state before launching the fragment's suspend work. Kind 2 starts a call, kind 3 renders
 * the list in Compose with kinds 4 and 2 as its row and call callbacks, and any other kind opens a
 * room's chat.
 */
package com.evrizo.mobile.android.ui.chat

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.lifecycle.lifecycleScope
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.EvrizoCallsManager
import com.evrizo.mobile.android.chat.data.GroupDataWrapper
import com.evrizo.mobile.android.chat.data.RoomDataWrapper
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.ui.chat.compose.ChatListUiKt.ChatListScreen
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.launch

class ChatListResultCallback(
    val fragment: ChatListFragment,
    val kind: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val requestKey = p1 as String
                val result = p2 as Bundle
                if (requestKey == "request_group_obj") {
                    // Android 13 (API 33) added the typed getParcelable, so older versions use the
                    // deprecated form. A missing entry gives null, and then nothing happens.
                    val groupDataWrapper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.getParcelable("group_obj", GroupDataWrapper::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        result.getParcelable<GroupDataWrapper>("group_obj")
                    }
                    groupDataWrapper?.let {
                        // Loading is set before the coroutine starts, so the loading state is
                        // already on while onCreateGroup runs on the view lifecycle scope.
                        fragment.viewModel.loadingLiveData.setValue(true)
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            fragment.onCreateGroup(it)
                        }
                    }
                }
            }

            1 -> {
                val requestKey = p1 as String
                val bundle = p2 as Bundle
                if (requestKey == "request_contact_id") {
                    val contactId = bundle.getString("contact_id")
                    val pickedValue = ObjectRef<String>()
                    val contactDirectoryId =
                        MobileConfig.getInstance().getString(
                            MobileConfig.Keys.DirectorySourceId,
                            ""
                        )!!
                    // With no directory source configured (the default is an empty string), the
                    // picked contact is ignored and no loading state is shown.
                    if (contactDirectoryId.isNotEmpty()) {
                        fragment.viewModel.loadingLiveData.setValue(true)
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            fragment.openPickContactFragment(contactId)
                        }
                    }
                }
            }

            2 -> {
                val contactId = p1 as String?
                val contactDTO = p2 as ContactDTO?
                if (null != contactDTO) {
                    val directNumber = contactDTO.preferredNumber
                    if (null != directNumber) {
                        EvrizoCallsManager.getInstance().startCall(
                            directNumber,
                            fragment.activity,
                            contactDTO.id,
                            contactDTO
                        )
                    }
                } else if (null != contactId) {
                    if (contactId.isNotEmpty()) {
                        fragment.lifecycleScope.launch {
                            fragment.onCallClicked(contactId)
                        }
                    }
                }
            }

            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of changed equal 2 when the caller reports no change, and then
                // shouldExecute may let the composer skip this body. In that case skipToGroupEnd
                // keeps the previous output.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val viewModel = fragment.viewModel
                    // The callbacks are kept in the composition and only recreated for another fragment instance.
                    val fragmentChanged = composer.changedInstance(fragment)
                    // rememberedValue reads slots in call order, so both remember blocks must run
                    // in this order on every execution. Swapping them would give each lambda the
                    // other's stored callback.
                    var onRowClicked = composer.rememberedValue()
                    if (fragmentChanged || onRowClicked === Composer.Empty) {
                        onRowClicked = ChatListResultCallback(fragment, 4)
                        composer.updateRememberedValue(onRowClicked)
                    }
                    val fragmentChangedAgain = composer.changedInstance(fragment)
                    var onCallClicked = composer.rememberedValue()
                    if (fragmentChangedAgain || onCallClicked === Composer.Empty) {
                        onCallClicked = ChatListResultCallback(fragment, 2)
                        composer.updateRememberedValue(onCallClicked)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ChatListScreen(
                        viewModel,
                        onRowClicked as (Any?, Any?) -> Unit,
                        onCallClicked as (Any?, Any?) -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Row clicks arrive with the room and an optional contact.
                val target = p1 as RoomDataWrapper
                val extra = p2 as ContactDTO?
                fragment.openChatFragment(target, extra)
            }
        }
    }

}
