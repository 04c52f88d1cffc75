/*
 * Launches the Bluetooth permission request for a tag only when the adapter is on,
 * BLUETOOTH_CONNECT is not granted and the device runs Android 12 or later. The launcher's result
 * callback is empty, so the outcome is not handled here.
 */
package com.evrizo.mobile.android.permissions

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import com.evrizo.mobile.android.EvrizoApplication

/**
 * Requests the Bluetooth connect permission while Bluetooth is switched on.
 */
class BluetoothPermissionHelper(
	registry: ActivityResultRegistry,
	private val activity: AppCompatActivity,
	val tag: String,
) {
	private var permissionDialog: AlertDialog? = null

	val permissionLauncher =
		registry.register("Bluetooth Permission", ActivityResultContracts.RequestMultiplePermissions()) {
		}

	fun requestBluetoothPermissions() {
		val bluetoothManager =
			EvrizoApplication.instance.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
		val bluetoothAdapter = bluetoothManager.adapter
		// A null adapter means the device has no Bluetooth, and nothing is requested then.
		if (bluetoothAdapter != null && bluetoothAdapter.isEnabled && (bluetoothAdapter.state == BluetoothAdapter.STATE_ON)) {
			if (androidx.core.content.ContextCompat.checkSelfPermission(
					EvrizoApplication.instance,
					Manifest.permission.BLUETOOTH_CONNECT
				)
				!= PackageManager.PERMISSION_GRANTED
			) {
				// True only when PermissionsHandler's count for Bluetooth and this tag is below
				// one. For example, a count of 0 allows the request and a count of 1 blocks it.
				val requestShowDialog =
					(PermissionsHandler.getInstance().getPermissionCount(PermissionsHandler.EvrizoPermissions.Bluetooth,
						tag) < 1)

				// BLUETOOTH_CONNECT exists only from Android 12 (S), so older versions skip the
				// request.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
					if (requestShowDialog) {
						permissionLauncher.launch(PermissionsHandler.getInstance().bluetoothPermissions)
					}
				}
			}
		}
	}
}
