/*
 * Registers a single-permission request under the key "Notifications Permission" as soon as it is
 * constructed. The Boolean result is sent to CreateEventResultListener with this helper and code
 * 5. That listener reads permissionCallback from the helper. The onboarding callback is stored as
 * a PermissionCallback, so it must implement that interface.
 */
package app.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.ui.dispatch.CreateEventResultListener
import com.evrizo.mobile.android.ui.OnboardingActivity

class NotificationPermissionHelper(registry: ActivityResultRegistry,
                                   activity: AppCompatActivity,
                                   permissionCallback: OnboardingActivity.NotificationPermissionCallback) {

    val permissionCallback: PermissionCallback
    val notificationLauncher: ActivityResultLauncher<String>

    init {
        this.permissionCallback = permissionCallback

        notificationLauncher = registry.register("Notifications Permission",
                ActivityResultContracts.RequestPermission(),
                CreateEventResultListener(this, 5))
    }
}
