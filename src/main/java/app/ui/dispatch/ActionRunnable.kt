/*
 * Runs one UI or data step chosen by an integer action id, on a target object fixed at
 * construction. run() casts the target to the type that its branch expects and calls that object's
 * methods. Any id without its own branch, such as 0 or 2 through 20, falls to the final branch,
 * which treats the target as a PresenceFragmentViewModel. A target of a different type than its id
 * expects makes the cast throw ClassCastException.
 */
package app.ui.dispatch

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.calllog.CommunicationHistoryHelper
import app.calls.SelectionTracker
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.rx.services.contacts.CombinedContactLoader
import com.evrizo.mobile.android.ui.GettingStartedActivity
import com.evrizo.mobile.android.ui.MainFragmentActivity
import com.evrizo.mobile.android.ui.fragments.CallDiversionFragment
import com.evrizo.mobile.android.ui.fragments.ContactDetailsFragment
import com.evrizo.mobile.android.ui.fragments.RecyclerFragment
import com.evrizo.mobile.android.ui.fragments.DistributionGroupsFragment
import com.evrizo.mobile.android.ui.fragments.SchedulePresenceFragment
import com.evrizo.mobile.android.ui.fragments.VoipSettingsFragment
import com.evrizo.mobile.android.ui.viewmodels.PresenceFragmentViewModel
import com.evrizo.mobile.android.ui.viewmodels.ProfileViewModelListener

/**
 * Both values are exposed as plain JVM fields, so Java callers can read them without getters.
 */
class ActionRunnable(@JvmField val target: Any?, @JvmField val actionId: Int) : Runnable {

    override fun run() {
        when (actionId) {
            1 -> {
                val t = target as SelectionTracker
                val context = t.context
                // A blank or "0" call item id deletes by the entry id alone; any other value
                // passes both ids. For example, callItemId "0" takes the first call.
                if (TextUtils.isEmpty(t.selectedItem.callItemId) || "0" == t.selectedItem.callItemId) {
                    CommunicationHistoryHelper.deleteItems(context, t.selectedItem.id!!)
                } else {
                    CommunicationHistoryHelper.deleteItems(context, t.selectedItem.id!!, t.selectedItem.callItemId!!)
                }
                // Clearing the selection after deletion stops it from pointing at the removed
                // entry.
                t.selectedItem = null
            }
            21 -> {
                val t = target as GettingStartedActivity
                t.binding.loginForm.tryAgain.setVisibility(View.VISIBLE)
            }
            22 -> {
                val t = target as MainFragmentActivity
                val intent: Intent = t.intent
                // Relaunches the activity with its own intent, clearing the activities above it,
                // without animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                // Zero transitions around finish() and before startActivity() suppress the exit
                // and enter animations, so the restart looks seamless.
                t.overridePendingTransition(0, 0)
                t.finish()
                t.overridePendingTransition(0, 0)
                t.startActivity(intent)
            }
            23 -> {
                val t = target as CallDiversionFragment
                (t.binding!!.refreshLayout as SwipeRefreshLayout).setRefreshing(false)
            }
            24 -> {
                val t = target as RecyclerFragment
                // The filter runs before the adapter is notified, so the redraw shows the filtered
                // data.
                t.applyFilter()
                t.adapter!!.notifyDataSetChanged()
            }
            25 -> {
                val t = target as ContactDetailsFragment
                t.reloadContact()
            }
            26 -> {
                val t = target as DistributionGroupsFragment
                t.refreshLayout.setRefreshing(false)
            }
            27 -> {
                val t = target as SchedulePresenceFragment
                t.loadEvents(false)
            }
            28 -> {
                val t = target as VoipSettingsFragment
                t.refreshPreferences()
            }
            else -> {
                val t = target as PresenceFragmentViewModel
                // The combined contact for the current user identity loads on the io scheduler,
                // and the result is delivered on the main thread to a listener wrapping the view
                // model.
                CombinedContactLoader.loadCombinedContact(
                    t.getApplication(),
                    MobileConfig.getInstance().userIdentity,
                    true
                ).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ProfileViewModelListener(t))
            }
        }
    }
}
