/*
 * Starts the request for an activation code. It passes the typed server address, the typed phone
 * number and the device id to the view model, shows both progress indicators, hides the
 * clear-address button, and observes the result with the activity as owner.
 */
package com.evrizo.mobile.android.ui

import android.view.View
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.deviceactivation.model.DeviceType
import com.evrizo.mobile.android.AppUtils

/** Requests an activation code for the phone number from the server; the code comes by SMS. */
class ActivateClickListener(private val activity: GettingStartedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = activity.binding
        // Disabled first so that a second click cannot start another request while this one runs.
        binding.getStartedButton.isEnabled = false
        binding.clearServerAddressButton.visibility = View.GONE
        binding.getActivateCodeProgress.visibility = View.VISIBLE
        binding.serverAddressProgress.visibility = View.VISIBLE
        activity.viewModel.requestActivationCode(
            binding.serverAddressEditText.text.toString(),
            binding.phoneNumberEditText.text.toString(),
            AppUtils.getDeviceId(EvrizoApplication.MainThread.getInstance2()),
            DeviceType.IPAD.type
        ).observe(activity, ChatArgs(activity, 2))
    }
}
