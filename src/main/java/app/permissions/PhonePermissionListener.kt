/*
 * Handles clicks on the phone permission dialog. Option 0 closes it and launches the phone
 * permission request again through the helper's launcher. Option 1, and any other value, closes it
 * and calls onPermissionDenied on the helper's callback.
 */
package app.permissions

import android.content.DialogInterface
import com.evrizo.mobile.android.permissions.PermissionsHandler

class PhonePermissionListener(val permissionHelper: PhonePermissionHelper, dialogOption: Int) : DialogInterface.OnClickListener {

    val dialogOption: Int

    init {
        this.dialogOption = dialogOption
    }

    /**
     * The action depends only on dialogOption, not on which.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (dialogOption) {
            0 -> {
                dialog.dismiss()
                permissionHelper.permissionLauncher.launch(PermissionsHandler.getInstance().phonePermissions)
            }
            1 -> {
                dialog.dismiss()
                permissionHelper.callback.onPermissionDenied()
            }
            else -> {
                dialog.dismiss()
                permissionHelper.callback.onPermissionDenied()
            }
        }
    }
}
