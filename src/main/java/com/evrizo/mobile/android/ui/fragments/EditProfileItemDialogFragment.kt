package com.evrizo.mobile.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import com.evrizo.mobile.android.DirectoryFields
import com.evrizo.mobile.android.PersonalPresenceManager
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.fragments.compose.FieldEditDialog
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
    val loading = mutableStateOf(false)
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

    fun setLoading(isLoading: Boolean, cancelable: Boolean) {
        loading.value = isLoading
        isCancelable = !isLoading || cancelable
    }

    /** The note is changed through the personal presence update, like the note widget does. */
    fun saveNote(note: String) {
        val intent = Intent("INTENT_UPDATE_PRESENCE")
        intent.putExtra("set_note", note)
        intent.setPackage(requireContext().packageName)
        PersonalPresenceManager.getInstance().applyIntentUpdate(intent)
    }

    /**
     * A directory field is sent for approval; the fields are fetched again once it is accepted. The
     * dialog closes as soon as it saves, so the shared view model that the answer goes to is taken now.
     */
    fun saveField(fieldId: String, value: String) {
        setLoading(true, false)
        profileViewModel
        DirectoryFields.getInstance().updateField(fieldId, value, EditProfileDirectoryCallback(this))
    }
}

/**
 * The edit dialog of one profile item. isNote carries whether the item may be written; an item
 * without an id is the presence note, any other is a directory field.
 */
@Composable
fun EditProfileItemContent(itemId: String, title: String, initialValue: String, fragment: EditProfileItemDialogFragment) {
    FieldEditDialog(
        fieldId = itemId,
        label = title,
        value = initialValue,
        isEditable = fragment.isNote,
        onFieldChange = { fieldId, value ->
            if (TextUtils.isEmpty(fieldId)) fragment.saveNote(value) else fragment.saveField(fieldId, value)
        },
        onNoteChange = { note -> fragment.saveNote(note) },
        dismiss = { fragment.dismiss() }
    )
}
