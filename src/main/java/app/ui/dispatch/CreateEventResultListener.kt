package app.ui.dispatch

import app.permissions.PhonePermissionHelper
import androidx.activity.result.ActivityResultCallback
import com.evrizo.mobile.android.permissions.PermissionsHandler

/**
 * Handles one of several results chosen by actionId, casting target to the type that branch
 * expects. A target of the wrong type throws ClassCastException.
 */
class CreateEventResultListener<O>(@JvmField val target: Any?, @JvmField val actionId: Int) : ActivityResultCallback<O> {

    override fun onActivityResult(result: O) {
        when (actionId) {
            6 -> {
                val t = target as PhonePermissionHelper
                val granted = result as Map<*, *>
                // Every requested permission must be granted; when a rationale may still be shown
                // the dialog offers a retry, otherwise the denial is reported.
                if (!granted.containsValue(false)) {
                    t.callback.onPermissionGranted()
                } else if (PermissionsHandler.getInstance().hasAllPhonePermissions(t.activity)) {
                    t.showDialog(t.activity, true)
                } else {
                    t.callback.onPermissionDenied()
                }
            }
        }
    }
}
