/*
 * Serves as one click listener for several unrelated dialogs. dialogOption picks the action, and
 * target is cast to the type that action needs. Option 0 opens the system notification settings
 * for the target activity's package. Option 1 reports a denial to a PermissionCallback. Option 2
 * passes the camera or gallery choice to a function. Any other value deletes a call diversion rule
 * for an AddEditCallDiversionFragment. If target is not of the expected type, the cast throws.
 */
package app.permissions

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.ProgressBar
import com.canhub.cropper.CropImageActivity
import com.evrizo.mobile.android.rx.services.diversion.model.UserDiversionRules
import com.evrizo.mobile.android.ui.fragments.AddEditCallDiversionFragment
import com.evrizo.mobile.android.ui.fragments.CallDiversionUpdateCallback

class DialogClickListener(target: Any?, dialogOption: Int) : DialogInterface.OnClickListener {

    val target: Any?
    val dialogOption: Int

    init {
        this.target = target
        this.dialogOption = dialogOption
    }

    override fun onClick(dialogInterface: DialogInterface, index: Int) {
        when (dialogOption) {
            0 -> {
                val intentNotification = Intent()
                intentNotification.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intentNotification.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Settings needs the package extra to know which app's notification page to open.
                intentNotification.putExtra(Settings.EXTRA_APP_PACKAGE, (target as Activity).getPackageName())
                (target as Activity).startActivity(intentNotification)
            }
            1 -> (target as PermissionCallback).onPermissionDenied()
            // Here index is the position of the chosen list item: 0 maps to CAMERA, and 1 or any
            // higher position maps to GALLERY.
            2 -> (target as (CropImageActivity.Source) -> Unit).invoke(if (index == 0) CropImageActivity.Source.CAMERA else CropImageActivity.Source.GALLERY)
            else -> {
                // The dialog is closed and the fragment's spinner is shown before the delete call
                // starts. The spinner is then left for the observer to handle.
                dialogInterface.dismiss()
                ((target as AddEditCallDiversionFragment).binding!!.loading.progressBar as ProgressBar).setVisibility(View.VISIBLE)
                // The rule type and the multipleLines flag are both read from the fragment's
                // current view object, so the delete call uses whatever the form holds at click
                // time.
                val type: UserDiversionRules.RuleType = (target as AddEditCallDiversionFragment).viewModel.callDiversionViewObject.diversionRoutingRulesType
                (target as AddEditCallDiversionFragment).viewModel
                        .deleteDiversionRule(type, (target as AddEditCallDiversionFragment).viewModel.callDiversionViewObject.multipleLines)
                        .observe((target as AddEditCallDiversionFragment).getViewLifecycleOwner(),
                                AddEditCallDiversionFragment.ChangeObserver(CallDiversionUpdateCallback(target as AddEditCallDiversionFragment, 1))
                        )
            }
        }
    }
}
