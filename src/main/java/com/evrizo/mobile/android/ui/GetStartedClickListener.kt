/*
 * Click handler that disables the activate button and shows its progress indicator. It then sends
 * the server address, phone number, device id, device type and typed activation code to the view
 * model.
 */
package com.evrizo.mobile.android.ui

import android.view.View
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.deviceactivation.model.DeviceType
import com.evrizo.mobile.android.AppUtils

/** Activates the device with the code the SMS carried. */
class GetStartedClickListener(private val activity: GettingStartedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = activity.binding
        binding.activateButton.isEnabled = false
        binding.activateCodeProgress.visibility = View.VISIBLE
        // The returned LiveData is observed with ChatArgs type 3, which hides the progress
        // indicator again and then applies or reports the result.
        activity.viewModel.activateDeviceWithActivationCode(
            binding.serverAddressEditText.text.toString(),
            binding.phoneNumberEditText.text.toString(),
            AppUtils.getDeviceId(EvrizoApplication.MainThread.getInstance2()),
            DeviceType.IPAD.type,
            binding.activationCodeEditText.text.toString()
        ).observe(activity, ChatArgs(activity, 3))
    }
}
