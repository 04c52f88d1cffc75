/*
 * Wraps the microphone permission request used for VoIP. It registers a multi-permission launcher
 * under the key "VoIP Permission", and the results go to CreateEventResultListener with this
 * helper and code 7. Callers use requestPermission to prompt directly, or showDialog to explain
 * the request first through a dialog whose buttons use VoipPermissionListener.
 */
package app.permissions

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.evrizo.mobile.android.permissions.PermissionsHandler
import com.evrizo.mobile.android.tele2.R
import app.ui.dispatch.CreateEventResultListener

class VoipPermissionHelper(registry: ActivityResultRegistry,
                           activityContext: AppCompatActivity,
                           permissionCallback: PermissionCallback,
                           val dismissable: Boolean) {

    val activity: AppCompatActivity
    val callback: PermissionCallback
    val permissionLauncher: ActivityResultLauncher<Array<String>>
    var permissionDialog: AlertDialog? = null

    init {
        this.activity = activityContext
        this.callback = permissionCallback

        permissionLauncher = registry.register("VoIP Permission",
                ActivityResultContracts.RequestMultiplePermissions(),
                CreateEventResultListener(this, 7))
    }

    /**
     * fromSettings adds the settings hint after the microphone reason, joined by a single space.
     * showDialog always passes false, so only other callers see the hint.
     */
    fun buildMessage(fromSettings: Boolean): String {
        return if (fromSettings)
            (activity.getString(R.string.microphone_permission_reason)
                    + " "
                    + activity.getString(R.string.please_enable_permission_from_settings))
        else
            activity.getString(R.string.microphone_permission_reason)
    }

    /**
     * If the microphone permissions are already granted, the callback gets onPermissionGranted
     * right away and no system prompt appears.
     */
    fun requestPermission() {
        if (!PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().microphonePermissions)) {
            permissionLauncher.launch(PermissionsHandler.getInstance().microphonePermissions)
        } else {
            callback.onPermissionGranted()
        }
    }

    fun showDialog(context: Context?, isRetryEnabled: Boolean) {
        // Any dialog still showing is closed first, so repeated calls replace it rather than
        // stacking dialogs.
        if (permissionDialog != null && permissionDialog!!.isShowing()) {
            permissionDialog!!.dismiss()
        }
        if (context != null) {
            val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
            dialogBuilder.setCancelable(false)
            dialogBuilder.setMessage(buildMessage(false))
            dialogBuilder.setTitle(R.string.microphone_permission)
            // The positive button gets VoipPermissionListener option 0, and the negative button
            // gets option 1. The label only switches between Retry and Allow.
            dialogBuilder.setPositiveButton(if (isRetryEnabled) R.string.button_retry else R.string.button_allow, VoipPermissionListener(this, 0))
            dialogBuilder.setNegativeButton(com.evrizo.mobile.android.tele2.R.string.button_cancel, VoipPermissionListener(this, 1))
            permissionDialog = dialogBuilder.show()
        }
    }
}
