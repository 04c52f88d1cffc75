/*
 * Hosts the role list in a ComposeView: the checked role is read from the arguments, and a tapped
 * role id goes into an "INTENT_UPDATE_PRESENCE" intent that is handed straight to
 * PersonalPresenceManager before the dialog closes.
 */
package com.evrizo.mobile.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.evrizo.mobile.android.PersonalPresenceManager
import com.evrizo.mobile.android.Role
import com.evrizo.mobile.android.ui.fragments.compose.RoleSheet

/**
 * Lists the configured roles with the "role" argument checked. Choosing one sets it as the user's
 * role through the personal presence update, then closes.
 */
class RoleViewDialogFragment : ThemedDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The untyped getParcelable(String) is deprecated from API 33, hence the suppression.
        @Suppress("DEPRECATION")
        val role = arguments?.getParcelable<Role>("role")
        return ComposeView(inflater.context).apply {
            setContent {
                // With no "role" argument, role is null and RoleSheet gets null.
                RoleSheet(
                    role = role,
                    onClickItem = { roleId ->
                        val intent = Intent("INTENT_UPDATE_PRESENCE")
                        intent.putExtra("set_role", roleId)
                        intent.setPackage(requireContext().packageName)
                        PersonalPresenceManager.getInstance().applyIntentUpdate(intent)
                        dismiss()
                    },
                    dismiss = { dismiss() }
                )
            }
        }
    }
}
