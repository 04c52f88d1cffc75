package app.ui.dispatch

import app.permissions.PhonePermissionHelper
import androidx.activity.result.ActivityResultCallback
import com.evrizo.mobile.android.permissions.PermissionsHandler

/**
 * Handles one of several results chosen by actionId, casting target to the type that branch
 * expects. A target of the wrong type throws ClassCastException.
 */
class CreateEventResultListener<O>(@JvmField val target: Any?, @JvmField val actionId: Int) : ActivityResultCallback<O>, androidx.fragment.app.FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: android.os.Bundle) {
        when (actionId) {
            13 -> {
                // A contact picked for the activity diversion fills the number field; its text
                // watcher normalizes the number and updates Done.
                val t = target as com.evrizo.mobile.android.ui.fragments.DiversionAddEditFragment
                t.binding.diversionValue.setText(result.getString("contact_number"))
            }
            16 -> {
                // A private contact was saved from the call log: reload the list so the row
                // shows the new name.
                val t = target as com.evrizo.mobile.android.ui.fragments.RecyclerFragment
                t.applyFilter()
            }
            22 -> {
                // The agent picked in the selector takes over the row whose handler chip was
                // tapped last: that item is set INPROGRESS for the agent, whose id is cut at the
                // first '@', so "1234@host" becomes "1234".
                val t = target as com.evrizo.mobile.android.ui.fragments.GroupCallLogDetailFragment
                if (requestKey == "req_code_agent_selector") {
                    val agent = result.getParcelable<com.evrizo.mobile.android.groups.DistributionGroup.AgentDTO>("selected_agent")
                    val position = t.adapter.expandedPosition
                    if (agent != null && position > -1) {
                        val logItem = t.adapter.items?.getOrNull(position) ?: return
                        val at = agent.id.indexOf("@")
                        val number = if (at > -1) agent.id.substring(0, at) else agent.id
                        t.updateCallLog(null, com.evrizo.mobile.android.groups.GroupsLogItem.GroupCallHandledStatus.INPROGRESS.name,
                            number, logItem.itemId, false, true, true, position)
                    }
                }
            }
        }
    }

    override fun onActivityResult(result: O) {
        when (actionId) {
            5 -> {
                // The notification permission's answer goes to the onboarding step as it is.
                val t = target as app.permissions.NotificationPermissionHelper
                if (result == true) t.permissionCallback.onPermissionGranted() else t.permissionCallback.onPermissionDenied()
            }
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
            7 -> {
                // As 6, for the microphone permissions of VoipPermissionHelper.
                val t = target as app.permissions.VoipPermissionHelper
                val granted = result as Map<*, *>
                if (!granted.containsValue(false)) {
                    t.callback.onPermissionGranted()
                } else if (PermissionsHandler.getInstance().microphonePermissions.any { androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(t.activity, it) }) {
                    t.showDialog(t.activity, true)
                } else {
                    t.callback.onPermissionDenied()
                }
            }
        }
    }
}
