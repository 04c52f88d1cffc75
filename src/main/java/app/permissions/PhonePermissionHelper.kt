/*
 * Wraps the phone permission request. On construction it registers a multi-permission launcher
 * under the key "Phone Permission", and the results go to CreateEventResultListener with this
 * helper and code 6. Callers use requestPermission to start the system prompt, or showDialog to
 * explain the request first. The dialog's buttons use PhonePermissionListener to relaunch the
 * request or report a denial to the callback.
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

class PhonePermissionHelper(registry: ActivityResultRegistry,
                            activityContext: AppCompatActivity,
                            permissionCallback: PermissionCallback,
                            val voip: Boolean,
                            val dismissable: Boolean) {

    @JvmField val activity: AppCompatActivity
    @JvmField val callback: PermissionCallback
    @JvmField val permissionLauncher: ActivityResultLauncher<Array<String>>
    var permissionDialog: AlertDialog? = null

    init {
        this.activity = activityContext
        this.callback = permissionCallback

        permissionLauncher = registry.register("Phone Permission",
                ActivityResultContracts.RequestMultiplePermissions(),
                CreateEventResultListener(this, 6))
    }

    /**
     * The text depends on voip and fromSettings. With voip, the VoIP explanation is used, and
     * fromSettings adds a blank line and then the settings hint. Without voip, the phone
     * explanation is used, and the hint is joined by a single space.
     */
    fun buildMessage(fromSettings: Boolean): String {
        var message: String? = null
        if (voip) {
            message = if (fromSettings) {
                (activity.getString(R.string.onboarding_voip_connection_service)
                        + System.lineSeparator()
                        + System.lineSeparator()
                        + activity.getString(R.string.please_enable_permission_from_settings))
            } else {
                activity.getString(R.string.onboarding_voip_connection_service)
            }
        } else {
            message = if (fromSettings) {
                (activity.getString(R.string.phone_permission_reason)
                        + " "
                        + activity.getString(R.string.please_enable_permission_from_settings))
            } else {
                activity.getString(R.string.phone_permission_reason)
            }
        }
        return message
    }

    /**
     * If every phone permission is already granted, the launcher is skipped and the callback is
     * told at once, so callers get a result either way.
     */
    fun requestPermission() {
        if (!PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().phonePermissions)) {
            permissionLauncher.launch(PermissionsHandler.getInstance().phonePermissions)
        } else {
            callback.onPermissionGranted()
        }
    }

    fun showDialog(context: Context?, isRetryEnabled: Boolean) {
        // Only one explanation dialog stays on screen. A visible earlier dialog is dismissed even
        // when context is null and nothing new is shown.
        if (permissionDialog != null && permissionDialog!!.isShowing()) {
            permissionDialog!!.dismiss()
        }
        if (context != null) {
            val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
            // The dialog cannot be cancelled, so it closes only through one of its buttons, each
            // of which leads to either a new request or onPermissionDenied.
            dialogBuilder.setCancelable(false)
            dialogBuilder.setMessage(buildMessage(false))
            dialogBuilder.setTitle(R.string.phone_permission)
            // isRetryEnabled only changes the positive label between Retry and Allow, and option 0
            // relaunches the request either way.
            dialogBuilder.setPositiveButton(if (isRetryEnabled) R.string.button_retry else R.string.button_allow, PhonePermissionListener(this, 0))
            dialogBuilder.setNegativeButton(com.evrizo.mobile.android.tele2.R.string.button_cancel, PhonePermissionListener(this, 1))
            permissionDialog = dialogBuilder.show()
        }
    }
}
