package app.permissions

import android.content.DialogInterface
import com.evrizo.mobile.android.permissions.PermissionsHandler

/**
 * VoipPermissionHelper's dialog buttons, as PhonePermissionListener for the phone helper: option 0
 * asks for the microphone permissions again, any other reports a denial.
 */
class VoipPermissionListener(val permissionHelper: VoipPermissionHelper, val dialogOption: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (dialogOption == 0) {
            permissionHelper.permissionLauncher.launch(PermissionsHandler.getInstance().microphonePermissions)
        } else {
            permissionHelper.callback.onPermissionDenied()
        }
    }
}
