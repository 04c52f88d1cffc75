/*
 * Drives the outbound caller ID row of a screen: when the feature flag is on, it shows the row,
 * fetches the caller ID list over Volley and renders either the current label or an offline
 * warning. updateVisibility and loadCallerIds both check the flag and the network, then call
 * updateCallerIdText and setCallerIdEnabled, which act only once callerIdRow is set. fragment must
 * be assigned before either entry point runs with the flag on, because both read its activity.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.network3.HeadersJsonObjectRequest;

import com.android.volley.Request;
import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.CallerId;
import com.evrizo.mobile.android.CallerIdErrorListener;
import com.evrizo.mobile.android.CallerIdResponseListener;
import com.evrizo.mobile.android.CallerIdsManager;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.tele2.R;

public final class CallerIdController {
    /**
     * The whole caller ID area: hidden when the flag is off, shown otherwise, and skipped while
     * null.
     */
    public View callerIdContainer;
    /**
     * Row that holds R.id.caller_id_text; text and enabled-state updates do nothing until it is
     * set.
     */
    public View callerIdRow = null;
    public final FragmentManager fragmentManager;
    public Fragment fragment = null;
    public ProgressBar progressBar = null;
    /**
     * Takes precedence over the manager's current caller ID in the online label.
     */
    public CallerId selectedCallerId = null;

    public CallerIdController(FragmentManager manager) {
        fragmentManager = manager;
    }

    public final void updateVisibility() {
        if (!MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureOutboundCallerId, false)) {
            View view = callerIdContainer;
            if (view != null) {
                view.setVisibility(View.GONE);
                return;
            }
            return;
        }
        View view = callerIdContainer;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        // A detached fragment (null activity) counts as online, so the row stays enabled; only a
        // failed validated-network check switches to the warning text and a disabled row.
        if (fragment.getActivity() == null || AppUtils.isNetworkValidated(fragment.getActivity())) {
            updateCallerIdText(false);
            setCallerIdEnabled(true);
            return;
        }
        updateCallerIdText(true);
        setCallerIdEnabled(false);
    }

    public final void loadCallerIds() {
        // Nothing happens when the flag is off or the fragment is detached; unlike
        // updateVisibility, a null activity here skips the load instead of counting as online.
        if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureOutboundCallerId, false) && fragment.getActivity() != null) {
            if (AppUtils.isNetworkValidated(fragment.getActivity())) {
                setCallerIdEnabled(true);
                View view = progressBar;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                CallerIdsManager instance = CallerIdsManager.getInstance();
                // Callback shared by the response and error listeners
                CallerIdDetailHolder callback = new CallerIdDetailHolder();
                instance.getClass();
                String lineUrl = CallerIdsManager.getLineUrl(true);
                HeadersJsonObjectRequest headersJsonObjectRequest = new HeadersJsonObjectRequest(Request.Method.GET, lineUrl, null, new CallerIdResponseListener(instance, callback), new CallerIdErrorListener(callback));
                // The request goes on the application's shared Volley queue, so the answer arrives
                // asynchronously after this method returns.
                EvrizoApplication.MainThread.getInstance2().getVolleyManager().requestQueue.add(headersJsonObjectRequest);
                return;
            }
            updateCallerIdText(true);
            setCallerIdEnabled(false);
        }
    }

    /**
     * offline true is the offline/warning mode. It shows the manager's current caller ID, or an
     * error text if none is loaded. offline false shows the selected ID, falling back to the
     * manager's.
     */
    /**
     * Hands the loaded caller id back to this controller.
     */
    public final class CallerIdDetailHolder {
        /**
         * The enclosing controller, captured so that whoever receives the holder can reach it.
         */
        public final CallerIdController controller = CallerIdController.this;
    }

    /**
     * Both modes do nothing while callerIdRow is null. Online mode clears every compound drawable,
     * which removes a warning icon left by an earlier offline call; offline mode puts the warning
     * icon on the left with 10 px of padding.
     */
    public final void updateCallerIdText(boolean offline) {
        int i = R.id.caller_id_text;
        if (!offline) {
            View view = callerIdRow;
            if (view != null) {
                TextView textView = (TextView) view.findViewById(i);
                CallerIdsManager instance = CallerIdsManager.getInstance();
                CallerId callerId = selectedCallerId;
                // Example: with selectedCallerId null and the manager holding an ID, the label
                // shows the manager's ID; if both are null, null is passed to getCallerIdLabel.
                if (callerId == null) {
                    callerId = CallerIdsManager.getInstance().callerId;
                }
                instance.getClass();
                textView.setText(CallerIdsManager.getCallerIdLabel(callerId, this.fragment.getActivity()));
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else if (callerIdRow != null) {
            CallerId callerId = CallerIdsManager.getInstance().callerId;
            TextView textView = (TextView) callerIdRow.findViewById(i);
            if (callerId != null) {
                CallerIdsManager instance = CallerIdsManager.getInstance();
                FragmentActivity activity = this.fragment.getActivity();
                instance.getClass();
                textView.setText(CallerIdsManager.getCallerIdLabel(callerId, activity));
            } else {
                textView.setText(R.string.could_not_load_caller_ids);
            }
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_s_content_warning, 0, 0, 0);
            textView.setCompoundDrawablePadding(10);
        }
    }

    /**
     * When disabled, the text drops to half opacity and the row stops taking taps; when enabled,
     * both are restored. Has no effect before callerIdRow is set.
     */
    public final void setCallerIdEnabled(boolean enabled) {
        View view = callerIdRow;
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.caller_id_text);
            if (enabled) {
                textView.setAlpha(1.0f);
                callerIdRow.setClickable(true);
                return;
            }
            textView.setAlpha(0.5f);
            callerIdRow.setClickable(false);
        }
    }
}
