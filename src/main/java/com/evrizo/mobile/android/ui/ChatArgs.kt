/*
 * Observes the result of one activation request and updates the GettingStartedActivity form for
 * the request that the type number stands for. The value is cast to DeviceActivationResult, so any
 * other value throws here. Each branch first hides that request's progress indicator. On success
 * it applies the returned info or switches to the in-progress view; on failure it passes the
 * exception to handleActivationError.
 */
package com.evrizo.mobile.android.ui

import android.view.View
import androidx.lifecycle.Observer
import com.evrizo.mobile.android.rx.services.deviceactivation.model.DeviceActivationResult

/**
 * Result of an activation step: 0 verification code sent, 1 password sent, 2 activation code
 * requested, 3 activation code sent.
 */
class ChatArgs(private val activity: GettingStartedActivity, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val result = value as DeviceActivationResult
        val binding = activity.binding
        // Types 2 and 3 have their own branches, while 0, 1 and any other value share the else
        // branch.
        when (type) {
            2 -> {
                binding.getActivateCodeProgress.visibility = View.GONE
                binding.serverAddressProgress.visibility = View.GONE
                if (result.isSuccess) {
                    activity.activationOngoing = true
                    activity.showActivationInProgress()
                } else {
                    GettingStartedActivity.resetLayout(activity, false)
                    // The !! expects a failed result to carry an exception; if it is null, this
                    // line throws.
                    activity.handleActivationError(result.deviceActivationException!!)
                }
            }
            3 -> {
                binding.activateCodeProgress.visibility = View.GONE
                if (result.isSuccess) {
                    activity.activationOngoing = false
                    activity.applyActivationInfo(result.deviceActivationInfo!!)
                } else {
                    binding.activationCodeEditText.setText("")
                    activity.handleActivationError(result.deviceActivationException!!)
                }
            }
            else -> {
                binding.loginForm.passwordProgress.visibility = View.GONE
                if (result.isSuccess) {
                    activity.twoFactorModeActivated = false
                    activity.applyActivationInfo(result.deviceActivationInfo!!)
                } else {
                    activity.handleActivationError(result.deviceActivationException!!)
                }
            }
        }
    }
}
