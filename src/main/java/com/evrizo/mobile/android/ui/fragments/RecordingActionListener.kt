/*
 * Declares callbacks for requesting and retrying the call log permission.
 */
package com.evrizo.mobile.android.ui.fragments

interface RecordingActionListener {
    fun onCallLogPermissionRequested()
    fun onCallLogPermissionRetry()
}
