/*
 * Holds the state of a presence selector: the activity spinner, the progress bar, the current
 * availability with its end time, and the fragment it serves. updatePresence sends a change as an
 * INTENT_UPDATE_PRESENCE intent to PersonalPresenceManager and shows the progress bar.
 * presenceReceiver handles state broadcasts by hiding the progress bar and, for some states,
 * starting follow-up work on the io scheduler or reloading the fragment's shortcuts.
 * UserActivityAdapter draws the spinner and uses the panel's available and availabilityTime fields
 * for the closed view.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.PersonalPresenceManager;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.UserActivity;
import com.evrizo.mobile.android.UserConfigManager;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import io.reactivex.rxjava3.schedulers.Schedulers;
import app.crash.reporting.MultiTaskHandler;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;

public final class PresencePanel {


    /**
     * Cast to PresenceFragment when state 257 arrives with no pending reason, so on that path it
     * must be one.
     */
    public final PresenceCallbacks callbacks;

    public final FragmentManager fragmentManager;

    public MainFragmentActivity activity;

    public SetPresenceEndTimeFragment presenter;

    /**
     * May be null; every use in this class checks it before changing visibility.
     */
    public ProgressBar progressBar;

    public boolean enabled = true;

    public UserActivity selectedActivity = null;

    /**
     * Read only by UserActivityAdapter.getView, which shows a green icon when true and a red icon
     * when false.
     */
    public boolean available = false;

    /**
     * A non-null value makes the next state 257 broadcast start a follow-up request and is then
     * cleared, so it acts once. An empty string selects the MultiTaskHandler request, and any
     * other text selects DiversionNumberRequest.
     */
    public String pendingReason;

    /**
     * Time string parsed by getView as ISO UTC; "never" or an empty value hides the time row.
     */
    public String availabilityTime = "";

    public Spinner activitySpinner;

    /**
     * Used by updatePresence as the intent's context and by the delayed reload, which requires it
     * to be a PresenceFragment.
     */
    public Fragment fragment = null;


    public PresencePanel(PresenceCallbacks callbacks, FragmentManager fragmentManager) {
        this.callbacks = callbacks;
        this.fragmentManager = fragmentManager;
    }


/**
 * BroadcastReceiver egy presence változástól való figyeléshez.
 */
public final BroadcastReceiver presenceReceiver = new BroadcastReceiver() {
@Override
public void onReceive(Context context, Intent intent) {
    // Broadcasts without a state extra are ignored entirely, so the progress bar keeps its current
    // visibility.
    if (intent.hasExtra("state")) {
        int state = intent.getIntExtra("state", -1);

        PresencePanel panel = PresencePanel.this;
        switch (state) {

            // State 257 hides progress first. It then starts the pending follow-up request or,
            // with none pending, asks the presence fragment to refresh diversion.
            case 257:
                hideProgress(panel);
                String pending = panel.pendingReason;
                if (pending != null) {
                    if (!TextUtils.isEmpty(pending)) {
                        if (panel.progressBar != null) {
                            panel.progressBar.setVisibility(View.VISIBLE);
                        }
                        // The request runs on the io scheduler, and its results are delivered on
                        // the main thread to SessionSubscriberA, which holds the panel.
                        new ObservableCreate<>(new DiversionNumberRequest(pending))
                                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SessionSubscriberA(panel));
                    }
                    else {
                        if (panel.progressBar != null) {
                            panel.progressBar.setVisibility(View.VISIBLE);
                        }
                        // Uses the same threading as above, with MultiTaskHandler(23) as the
                        // source and SessionSubscriberB as the subscriber.
                        new ObservableCreate<>(new MultiTaskHandler(23))
                                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SessionSubscriberB(panel));
                    }
                    // Cleared after either request starts, so a later 257 broadcast goes to
                    // refreshDiversion unless a new reason is set.
                    panel.pendingReason = null;
                } else {
                    ((PresenceFragment) panel.callbacks).refreshDiversion();
                }
                break;

            case 258:
                hideProgress(panel);
                // The extra is read under the key "reson" as spelled. Only
                // contact.presence.invalid.activity, in any letter case, triggers a config update
                // and a delayed reload.
                if (intent.hasExtra("reson")) {
                    final String reason = intent.getStringExtra("reson");
                    if (!TextUtils.isEmpty(reason) && reason.equalsIgnoreCase("contact.presence.invalid.activity")) {
                        UserConfigManager ucm = UserConfigManager.getInstance();
                        ucm.requestUpdate();
                        Runnable updatePresencePanel = new Runnable() {
                            @Override
                            public void run() {
                                // fragment is read when the runnable runs, not when it is
                                // posted. If the fragment changes in between, the reload targets
                                // the new fragment, or is skipped if it is not a PresenceFragment.
                                if (fragment instanceof PresenceFragment) {
                                    ((PresenceFragment)fragment).loadShortcuts();
                                    CallerIdController callerIdController = ((PresenceFragment) fragment).callerIdController;
                                    // When callerIdController is null, only the shortcuts reload.
                                    if (callerIdController != null){
                                        callerIdController.loadCallerIds();
                                    }
                                }

                            }
                        };

                        // The reload is posted to run on the main thread after 1000 ms.
                        EvrizoApplication.MainThread.runOnMainThreadDelayed(updatePresencePanel,1000);
                    }

                    }
                hideProgress(panel);
                break;

            // Any other state only hides the progress bar.
            default:
                hideProgress(panel);
                break;
        }
    }
    }
    };




    /**
     * Static helper that takes the panel explicitly; with no progressBar it does nothing.
     */
    public static void hideProgress(PresencePanel panel) {
        if (panel.progressBar != null) {
            panel.progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Returns null when there is no spinner or it has no items. Otherwise it returns the selected
     * item cast to UserActivity, which requires the spinner's items to be UserActivity objects.
     */
    public final UserActivity getSelectedActivity() {
        if (activitySpinner != null && activitySpinner.getCount() > 0) {
            return (UserActivity)activitySpinner.getSelectedItem();
        }

        return null;
    }


    /**
     * Builds one INTENT_UPDATE_PRESENCE intent, hands it straight to
     * PersonalPresenceManager.applyIntentUpdate and then shows the progress bar. A null or empty
     * selectedActivity makes the call do nothing.
     */
    public final void updatePresence(AppCompatActivity activity, String selectedActivity, boolean isTimed, boolean isNextWorkingDay, boolean isUntilNever, String selectedAvailabilityTime, boolean isGroupCallEnabled, boolean changePresets) {

        if (!TextUtils.isEmpty(selectedActivity)) {

            // Without a validated network, a long toast is shown and no intent is built.
            if (!AppUtils.isNetworkValidated(activity)) {
                EvrizoAlertsManager.getInstance().showToast(Toast.LENGTH_LONG, activity.getString(R.string.notification_no_network));
                return;
            }


            // With all three time flags false, set_timed is "never", the same value the else
            // branch sends when only isUntilNever is set.
            if (!isTimed && !isNextWorkingDay && !isUntilNever) {
                // fragment must be set and attached, because the intent's component is
                // built from its activity.
                Intent intent = new Intent(this.fragment.getActivity(), MainFragmentActivity.class);
                intent.setAction("INTENT_UPDATE_PRESENCE");
                intent.putExtra("set_act", selectedActivity);
                intent.putExtra("set_timed", "never");
                intent.putExtra("set_availability", isGroupCallEnabled);

                intent.putExtra("forcePremappedDiversion", changePresets);

                // The intent names both the MainFragmentActivity component and the caller's
                // package.
                intent.setPackage(activity.getPackageName());
                PersonalPresenceManager pPresenceMgr = PersonalPresenceManager.getInstance();
                pPresenceMgr.applyIntentUpdate(intent);

                // The bar stays visible until a later state broadcast reaches presenceReceiver,
                // which hides it.
                if (this.progressBar != null) {
                    this.progressBar.setVisibility(View.VISIBLE);
                }
            }
            else {
                Intent intent = new Intent(this.fragment.getActivity(), MainFragmentActivity.class);
                intent.setAction("INTENT_UPDATE_PRESENCE");
                intent.putExtra("set_act", selectedActivity);
                intent.putExtra("set_availability", isGroupCallEnabled);
                // Flags are checked in order, so isTimed wins; with isTimed and isNextWorkingDay
                // both true, selectedAvailabilityTime is sent.
                if (isTimed) {
                    intent.putExtra("set_timed", selectedAvailabilityTime);
                }
                else if (isNextWorkingDay) {
                    intent.putExtra("set_timed", "nextworkingday");
                }
                else if (isUntilNever) {
                    intent.putExtra("set_timed", "never");
                }

                intent.putExtra("forcePremappedDiversion", changePresets);

                intent.setPackage(activity.getPackageName());
                PersonalPresenceManager pPresenceMgr = PersonalPresenceManager.getInstance();
                pPresenceMgr.applyIntentUpdate(intent);
                if (this.progressBar != null) {
                    this.progressBar.setVisibility(View.VISIBLE);
                }
            }

        }

    }


    // -------- PresenceCallbacks interface ---------

    public interface PresenceCallbacks {
    }

    // ------- belső adapter osztály a presence-spinner számára ----------

    public final class UserActivityAdapter extends ArrayAdapter<UserActivity> {

        /**
         * Items are copied into a LinkedList and added in that order. Both view methods below
         * inflate their own layout instead of the base layout given here.
         */
        public UserActivityAdapter(FragmentActivity context, Collection<UserActivity> elements) {
            super(context, android.R.layout.simple_spinner_item);
            this.addAll(new LinkedList<>(elements));
        }

        @Override
        public final View getDropDownView(int position, View convertView,
                                    ViewGroup parent) {

            UserActivity activity = getItem(position);

            // A fresh row is inflated when there is nothing to recycle, and always for the
            // NO_ACTIVITY_SET entry, so that entry never reuses a recycled row.
            if((activity != null && (convertView == null)) || (activity != null && ("NO_ACTIVITY_SET".equals(activity.name)))) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_custom_selected_layout, null);
            }

            if (activity != null) {
                TextView name = convertView.findViewById(R.id.text1);
                name.setText(activity.value);
            }

            // Dropdown icons follow each item's own enabled flag, green or red; the
            // NO_ACTIVITY_SET entry gets no icon setup.
            if (activity != null && !"NO_ACTIVITY_SET".equals(activity.name)) {
                CircleImageView image1 = (CircleImageView) convertView.findViewById(R.id.image1);
                image1.setVisibility(View.VISIBLE);
                if (activity.enabled) {
                    image1.setImageResource(R.drawable.ic_presence_green);
                }
                else {
                    image1.setImageResource(R.drawable.ic_presence_red);
                }
            }

            // Converts 10 dp to pixels and truncates, giving 20 px at density 2.0 or 15 px at 1.5.
            // The right padding keeps its current value.
            int dp10 = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources().getDisplayMetrics());

            convertView.setPadding(dp10, dp10, convertView.getPaddingRight(), dp10);

            return convertView;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {

            // A view is inflated only when none is passed for reuse, and both text lines then get
            // menu_text_color.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_custom_selected_layout, null);
            }
            ((TextView) convertView.findViewById(R.id.text1)).setTextColor(getContext().getColor(R.color.menu_text_color));
            ((TextView) convertView.findViewById(R.id.text2)).setTextColor(getContext().getColor(R.color.menu_text_color));
            UserActivity currentActivity = getItem(position);
            TextView name = convertView.findViewById(R.id.text1);
            name.setText(currentActivity.value);

            CircleImageView image1 = (CircleImageView) convertView.findViewById(R.id.image1);
            image1.setVisibility(View.VISIBLE);
            // The icon color follows the panel's available flag, not the item's enabled flag used
            // in the dropdown.
            if (available) {
                image1.setImageResource(R.drawable.ic_presence_green);
            }
            else {
                image1.setImageResource(R.drawable.ic_presence_red);
            }
            // "never" or an empty time hides the time row with a 150 ms fade-out. Any other value
            // is parsed as ISO UTC and shown through formatTodayOrDate with a 150 ms fade-in.
            if ("never".equals(availabilityTime) || TextUtils.isEmpty(availabilityTime)) {
                View timeLayout = convertView.findViewById(R.id.time_layout);
                // elhalványítás
                Animation fadeOut = new AlphaAnimation(1.0F, 0.0F);
                fadeOut.setInterpolator(new DecelerateInterpolator());
                fadeOut.setDuration(150);
                timeLayout.setAnimation(fadeOut);
                View view = convertView.findViewById(R.id.time_layout);
                view.setVisibility(View.GONE);
            }
            else {
                TextView availabilityTimeText = (TextView) convertView.findViewById(R.id.text2);
                availabilityTimeText.setVisibility(View.VISIBLE);
                Date date = AppUtils.parseIsoUtc(availabilityTime);
                availabilityTimeText.setText(AppUtils.formatTodayOrDate(date, EvrizoApplication.MainThread.getInstance2()));
                View timeLayout = convertView.findViewById(R.id.time_layout);
                // előtűnés
                Animation fadeIn = new AlphaAnimation(0.0F, 1.0F);
                fadeIn.setInterpolator(new DecelerateInterpolator());
                fadeIn.setDuration(150);
                timeLayout.setAnimation(fadeIn);
                View view = convertView.findViewById(R.id.time_layout);
                view.setVisibility(View.VISIBLE);
            }

            return convertView;
        }
    }
}
