/*
 * Runs one of three callbacks, and the kind decides what bindingFragment is cast to. Kind 0
 * reloads the messages and room of a ChatViewFragment and ignores its argument. Kind 1 sends a
 * built group back from a CreateEditGroupFragment, and any other kind copies a room summary's
 * display name into a CreateEditGroupViewModel.
 */
package com.evrizo.mobile.android.ui.chat

import androidx.core.os.bundleOf
import com.evrizo.mobile.android.chat.data.GroupDataWrapper
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel
import kotlinx.coroutines.flow.update
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.util.Optional

class GroupCreationCallback(val bindingFragment: Any?, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (bindingFragment as ChatViewFragment).viewModel.refreshMessages()
                (bindingFragment as ChatViewFragment).viewModel.refreshRoom()
            }

            1 -> {
                val groupDataWrapper = p1 as GroupDataWrapper
                // The group is posted under group_obj with request key request_group_obj, the keys
                // both chat result handlers read. The dialog is dismissed after the result is set.
                val bundle = bundleOf("group_obj" to groupDataWrapper)
                (bindingFragment as CreateEditGroupFragment).parentFragmentManager.setFragmentResult(
                    "request_group_obj",
                    bundle
                )
                (bindingFragment as CreateEditGroupFragment).dismiss()
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val displayNameOptional = p1 as Optional<RoomSummary>
                // An absent summary or name falls back to a single space, which the blank check
                // rejects. For example, a name of two spaces also leaves the state unchanged.
                val displayName =
                    (if (displayNameOptional.getOrNull() != null) displayNameOptional.getOrNull()?.displayName else null)
                        ?: " "
                if (displayNameOptional.hasValue() && displayName.trim().isNotEmpty()) {
                    (bindingFragment as CreateEditGroupViewModel).groupState.update { it ->
                        it.copy(displayName = displayName)
                    }
                }
            }
        }
        return Unit
    }
}
