package app.ui.dispatch

import android.content.Intent
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.k_2
import androidx.compose.material.ripple.g_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.emoji2.emojipicker.EmojiView
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.u_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.g0_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.calllog.CommunicationHistoryHelper
import app.calls.SelectionTracker
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.rx.services.contacts.CombinedContactLoader
import com.evrizo.mobile.android.ui.GettingStartedActivity
import com.evrizo.mobile.android.ui.MainFragmentActivity
import com.evrizo.mobile.android.ui.fragments.CallDiversionFragment
import com.evrizo.mobile.android.ui.fragments.ContactDetailsFragment
import com.evrizo.mobile.android.ui.fragments.ContactHistoryFragment
import com.evrizo.mobile.android.ui.fragments.DistributionGroupsFragment
import com.evrizo.mobile.android.ui.fragments.SchedulePresenceFragment
import com.evrizo.mobile.android.ui.fragments.VoipSettingsFragment
import com.evrizo.mobile.android.ui.viewmodels.PresenceFragmentViewModel
import com.evrizo.mobile.android.ui.viewmodels.ProfileViewModelListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * Runs one of several fixed actions chosen by actionId, casting target to the type that branch
 * expects. A target of the wrong type throws ClassCastException. Any id not listed, including
 * negatives and values above 28, falls to the PresenceFragmentViewModel branch.
 */
class ActionRunnable(@JvmField val target: Any?, @JvmField val actionId: Int) : Runnable {

    override fun run() {
        when (actionId) {
            0 -> {
                val t = target as DetachableView
                val p = t.view.parent
                if (p is ViewGroup) p.removeView(t.view)
            }
            1 -> {
                val t = target as SelectionTracker
                val context = t.context
                // A null, empty or "0" callItemId counts as absent, and the items are then deleted
                // by id alone.
                if (TextUtils.isEmpty(t.selectedItem.callItemId) || "0" == t.selectedItem.callItemId) {
                    CommunicationHistoryHelper.deleteItems(context, t.selectedItem.id)
                } else {
                    CommunicationHistoryHelper.deleteItems(context, t.selectedItem.id, t.selectedItem.callItemId)
                }
                // The selection is cleared only after deletion returns. If deleteItems throws, it
                // stays set.
                t.selectedItem = null
            }
            2 -> {
                val t = target as ComponentActivity.d_2
                val m = t.e
                // The runnable is dropped after it runs, so it fires at most once. If run()
                // throws, it stays set.
                if (m != null) {
                    m.run()
                    t.e = null
                }
            }
            3 -> {
                k_2.a(target as k_2)
            }
            4 -> {
                g_2.a(target as g_2)
            }
            5 -> {
                val t = target as AndroidComposeView
                // The flag is cleared before the check, so it stays false even when the throw
                // below fires.
                t.O0 = false
                val ev = t.G0
                // The stored event must be the hover-exit one, as the message says. Any other
                // action fails loudly instead of being dispatched.
                if (ev.actionMasked == 10) {
                    t.W(ev)
                } else {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
            }
            6 -> {
                val t = target as AndroidComposeViewAccessibilityDelegateCompat
                Trace.beginSection("measureAndLayout")
                try {
                    t.d.a(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    t.n()
                } finally {
                    Trace.endSection()
                }
                // L is reset only after both traced steps return. If either throws, L stays true,
                // while try/finally still keeps the trace sections balanced.
                t.L = false
            }
            7 -> {
                (target as ImageView).sendAccessibilityEvent(128)
            }
            8 -> {
                (target as EmojiView).sendAccessibilityEvent(128)
            }
            9 -> {
                val t = target as Ref.ObjectRef<*>
                // The held function may be null, and then nothing runs.
                val f = t.element as kotlin.jvm.functions.Function0<*>?
                f?.invoke()
            }
            10 -> {
                val t = target as ArrayList<*>
                u_2.c(t, 4)
            }
            11 -> {
                val t = target as DefaultSpecialEffectsController.TransitionEffect
                if (FragmentManager.L(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed")
                }
                for (info in t.c) {
                    (info as DefaultSpecialEffectsController.g_2).a.c(t)
                }
            }
            12 -> {
                Fragment.n(target as Fragment)
            }
            13 -> {
                // Only touches each registered listener, failing on a null entry
                for (listener in (target as FragmentManager).o) {
                    listener.javaClass
                }
            }
            14 -> {
                val t = target as g0_2
                val registry = t.r
                // ON_PAUSE is sent only when e is zero. ON_STOP also needs k, so it never fires
                // unless a pause was recorded first.
                if (t.e == 0) {
                    t.k = true
                    registry.f(Lifecycle.Event.ON_PAUSE)
                }
                if (t.c == 0 && t.k) {
                    registry.f(Lifecycle.Event.ON_STOP)
                    t.n = true
                }
            }
            15 -> {
                // A null job is allowed and ignored.
                val job = target as Job?
                job?.d(null)
            }
            16 -> {
                MaterialButton.a(target as MaterialButton)
            }
            17 -> {
                val t = target as e9.c_2
                t.a(true)
            }
            18 -> {
                val t = target as com.google.android.material.textfield.c_2
                t.s(true)
            }
            19 -> {
                val t = target as com.google.android.material.textfield.g_2
                val popupShowing = t.h.isPopupShowing
                t.s(popupShowing)
                // The popup state is remembered after being applied, so m matches what s received.
                t.m = popupShowing
            }
            20 -> {
                (target as TextInputLayout).q.requestLayout()
            }
            21 -> {
                val t = target as GettingStartedActivity
                t.binding.loginForm.tryAgain.setVisibility(View.VISIBLE)
            }
            22 -> {
                val t = target as MainFragmentActivity
                val intent: Intent = t.intent
                // Restarts this activity with its own intent after adding flags. Overriding the
                // transition with 0, 0 on both sides of finish() keeps both the close and the
                // relaunch from animating.
                intent.addFlags(335609856)
                t.overridePendingTransition(0, 0)
                t.finish()
                t.overridePendingTransition(0, 0)
                t.startActivity(intent)
            }
            23 -> {
                val t = target as CallDiversionFragment
                (t.binding.refreshLayout as SwipeRefreshLayout).setRefreshing(false)
            }
            24 -> {
                val t = target as ContactHistoryFragment
                // The filter is applied before notifying, so the adapter redraws filtered data.
                t.applyFilter()
                t.adapter.notifyDataSetChanged()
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
                // The refresh is marked as started before loading. The loaded contact reaches the
                // view model through ProfileViewModelListener.
                t.beginRefresh()
                CombinedContactLoader.loadCombinedContact(
                    t.getContactKey(),
                    MobileConfig.getInstance().userIdentity,
                    true
                ).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ProfileViewModelListener(t))
            }
        }
    }
}
