package com.evrizo.mobile.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.viewmodels.ProfileViewViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditProfileItemDialogFragment: ThemedDialogFragment() {
    /**
     * activityViewModels shares this model with the host activity, so edits are visible to other
     * fragments of that activity.
     */
    val profileViewModel: ProfileViewViewModel by activityViewModels()
    var isNote: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val context = inflater.context

        // Create the ComposeView
        return ComposeView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Missing arguments or keys fall back to empty strings.
            val initialValue = arguments?.getString("value", "") ?: ""
            val title = arguments?.getString("label", "") ?: ""
            val itemId = arguments?.getString("itemId", "") ?: ""
            // Without arguments isNote keeps false; getBoolean also gives false when the key is
            // absent.
            arguments?.let {isNote = it.getBoolean("isNote")}
            setContent {
                EditProfileItemContent(itemId, title, initialValue, this@EditProfileItemDialogFragment)
            }
        }
    }

    /**
     * dialog is null when no dialog is shown, and the animation call is then skipped.
     */
    override fun onStart() {
        super.onStart()
        // Apply the fade animation
        dialog?.window?.setWindowAnimations(R.style.dialog_animation_fade)
    }

}
