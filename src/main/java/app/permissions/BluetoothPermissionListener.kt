/*
 * Handles clicks on a Bluetooth permission dialog, acting on the option number fixed when the
 * listener was built rather than on the button that was pressed. Options 0, 1 and any other value
 * record a Bluetooth permission request under the helper's tag, and option 0 also opens the app
 * settings first. Option 2 records nothing and instead starts the helper's permission launcher.
 */
package app.permissions

import android.content.DialogInterface
import com.evrizo.mobile.android.permissions.BluetoothPermissionHelper
import com.evrizo.mobile.android.permissions.PermissionsHandler

class BluetoothPermissionListener(val permissionHelper: BluetoothPermissionHelper, dialogOption: Int) : DialogInterface.OnClickListener {

    val dialogOption: Int

    init {
        this.dialogOption = dialogOption
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The which argument is ignored, so one listener instance always behaves the same
        // whichever button it is attached to.
        when (dialogOption) {
            0 -> {
                PermissionsHandler.openAppSettings()
                PermissionsHandler.getInstance().recordPermissionRequest(PermissionsHandler.EvrizoPermissions.Bluetooth,
                        permissionHelper.tag)
            }
            1 -> PermissionsHandler.getInstance().recordPermissionRequest(PermissionsHandler.EvrizoPermissions.Bluetooth,
                    permissionHelper.tag)
            // The launch result goes to whatever callback the helper registered with its launcher.
            2 -> permissionHelper.permissionLauncher.launch(
                    PermissionsHandler.getInstance().bluetoothPermissions)
            else -> PermissionsHandler.getInstance().recordPermissionRequest(PermissionsHandler.EvrizoPermissions.Bluetooth,
                    permissionHelper.tag)
        }
    }
}
