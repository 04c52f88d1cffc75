/*
 * Consumes every back-key event for its dialog but acts only once per press, on the event whose
 * action is not ACTION_DOWN. Other keys return false and are handled normally. The owner is cast
 * according to type, so a mismatched pairing throws ClassCastException.
 */
package com.evrizo.mobile.android.ui.chat

import android.content.DialogInterface
import android.view.KeyEvent
import com.evrizo.mobile.android.ui.fragments.ThemedDialogFragment

/**
 * Back key handling: type 0 for the add-participant dialog, any other type for the create/edit-group dialog.
 */
class DialogKeyListener(private val owner: ThemedDialogFragment, private val type: Int) :
    DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean =
        when (type) {

            0 -> {
                val dialog = owner as AddParticipantFragment

                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    false
                } else {
                    // Both the down and the up event return true, but handleBack runs only on the
                    // release, so one press triggers it once.
                    if (event.action != KeyEvent.ACTION_DOWN) {
                        dialog.handleBack()
                    }
                    true
                }
            }


            else -> {
                val dialog = owner as CreateEditGroupFragment

                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    false
                } else {
                    if (event.action != KeyEvent.ACTION_DOWN) {
                        // Unsaved changes set showDialog instead of closing; otherwise the dialog
                        // closes and passes on whether a group was created.
                        if (dialog.viewModel.isDirty) {
                            dialog.viewModel.showDialog.value = true
                        } else {
                            dialog.dismissWithResult(dialog.viewModel.isGroupCreated)
                        }
                    }
                    true
                }
            }


        }
}
