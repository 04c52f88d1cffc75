/*
 * Receives results posted by dialogs of the presence screen and turns them into actions on the
 * presence fragment. Each instance is bound to one request type at construction; that type fixes
 * which request key it reacts to, and results under any other key are ignored. The outcomes are a
 * diversion refresh, shortcut create or update work run on an IO thread with results delivered on
 * the main thread, a presence update through the fragment's activity controller, or a PUT of the
 * chosen caller ID.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;

import android.util.Log;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.CallerId;
import com.evrizo.mobile.android.CallerIdsManager;
import com.evrizo.mobile.android.IllegalActivityIdException;
import com.evrizo.mobile.android.RefreshFragmentResponseListener;
import com.evrizo.mobile.android.SetCallerIdErrorListener;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.UserConfigManager;
import com.evrizo.mobile.android.rx.services.shortcuts.model.ShortcutDTO;

import logging.Logger2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.network3.HeadersJsonObjectRequest;

import io.reactivex.rxjava3.schedulers.Schedulers;

import shortcuts.CreateShortcutRequest;
import shortcuts.ShortcutsManager;
import shortcuts.UpdateShortcutRequest;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import org.json.JSONException;
import org.json.JSONObject;

public final class FragmentResultHandler implements androidx.fragment.app.FragmentResultListener {
    /**
     * Type 0 expects diversion results, 1 shortcut updates, 2 activity scenario choices, 3
     * shortcut creation; any other value handles caller-ID selection.
     */
    public final int requestType;
    public final PresenceFragment fragment;

    public FragmentResultHandler(PresenceFragment fragment, int requestType) {
        this.requestType = requestType;
        this.fragment = fragment;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        int requestType = this.requestType;
        PresenceFragment presenceFragment = this.fragment;
        switch (requestType) {
            case 0:
                if (requestKey.equals("diversion_req_key")) {
                    presenceFragment.refreshDiversion();
                    return;
                }
                return;
            case 1:
                if (requestKey.equals("update_shortcut_req_key")) {
                    ShortcutDTO shortcut = (ShortcutDTO) bundle.getParcelable("shortcut");
                    ShortcutsManager shortcutsManager = ShortcutsManager.getInstance(presenceFragment.getActivity());
                    // The update request is the subscription body, run on an IO thread;
                    // ShortcutObserver gets the outcome on the main thread, tagged 0, where
                    // creation uses 1.
                    new ObservableCreate<>(new UpdateShortcutRequest(shortcutsManager, shortcut)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShortcutObserver(presenceFragment, 0));
                    return;
                }
                return;
            case 2:
                Logger2.log(Log.DEBUG, "PresenceFragmentNew", "Result Listener is triggered and the key is " + requestKey + " & result is " + AppUtils.bundleToString(bundle));
                // A missing activity controller drops the result, since every later step goes
                // through it.
                if (!requestKey.equals("custom_activity_scenario_req_key") || presenceFragment.getActivityController() == null) {
                    return;
                }
                String selectedOption = bundle.getString("selected_option", null);
                // A result with no or an empty selected option is ignored before any state
                // changes.
                if (TextUtils.isEmpty(selectedOption)) {
                    return;
                }
                // The activity id comes from the bundle when present, otherwise from the
                // controller's selected activity name, otherwise stays null.
                String activityId = bundle.containsKey("activity_id") ? bundle.getString("activity_id") : presenceFragment.getActivityController().getSelectedActivity() != null ? presenceFragment.getActivityController().getSelectedActivity().name : null;
                // Availability defaults to true; an explicit bundle value wins, then the stored
                // activity's enabled flag, and an unknown activity id abandons the whole result.
                boolean available = true;
                if (bundle.containsKey("availability")) {
                    available = bundle.getBoolean("availability");
                } else if (activityId != null) {
                    try {
                        available = UserConfigManager.getInstance().getActivity(activityId).enabled;
                    } catch (IllegalActivityIdException unused) {
                        return;
                    }
                }
                // 0 = no diversion, 1 = empty diversion, 2 = divert to the given number
                int diversionOption = bundle.containsKey("diversion_option") ? bundle.getInt("diversion_option") : 0;
                // Only option 0, which is also the default when the key is absent, makes
                // updatePresence clear the diversion; an option outside 0 to 2 leaves
                // pendingReason as it was.
                boolean clearDiversion = diversionOption == 0;
                if (clearDiversion) {
                    presenceFragment.getActivityController().pendingReason = null;
                } else if (diversionOption == 1) {
                    presenceFragment.getActivityController().pendingReason = "";
                } else if (diversionOption == 2) {
                    presenceFragment.getActivityController().pendingReason = bundle.containsKey("diversion_number") ? bundle.getString("diversion_number") : null;
                }
                // pendingReason is already set at this point, so an unrecognised option string
                // still changes it even though no update follows.
                int option = -1;
                switch (selectedOption) {
                    case "until_next":
                        option = 0;
                        break;
                    case "never":
                        option = 1;
                        break;
                    case "set_end_time":
                        option = 2;
                        break;
                }
                // Each branch calls updatePresence only when an activity id was resolved;
                // until_next passes true as the fourth argument, never as the fifth.
                switch (option) {
                    case 0:
                        if (activityId != null) {
                            presenceFragment.getActivityController().updatePresence((AppCompatActivity) presenceFragment.getActivityController().fragment.getActivity(), activityId, false, true, false, null, available, clearDiversion);
                            return;
                        }
                        return;
                    case 1:
                        if (activityId != null) {
                            presenceFragment.getActivityController().updatePresence((AppCompatActivity) presenceFragment.getActivityController().fragment.getActivity(), activityId, false, false, true, null, available, clearDiversion);
                            return;
                        }
                        return;
                    case 2:
                        // The expiry time is read only when expiry_time_changed is true; e.g.
                        // changed false with an expiry_time present still passes null and false.
                        boolean expiryTimeChanged = bundle.getBoolean("expiry_time_changed", false);
                        String expiryTime = expiryTimeChanged ? bundle.getString("expiry_time", null) : null;
                        if (activityId != null) {
                            presenceFragment.getActivityController().updatePresence((AppCompatActivity) presenceFragment.getActivityController().fragment.getActivity(), activityId, expiryTimeChanged, false, false, expiryTime, available, clearDiversion);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            case 3:
                if (requestKey.equals("create_shortcut_req_key")) {
                    ShortcutDTO shortcut = (ShortcutDTO) bundle.getParcelable("shortcut");
                    ShortcutsManager shortcutsManager = ShortcutsManager.getInstance(presenceFragment.getActivity());
                    // Same pipeline as the update path, with the create request and observer tag
                    // 1.
                    new ObservableCreate<>(new CreateShortcutRequest(shortcutsManager, shortcut)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShortcutObserver(presenceFragment, 1));
                    return;
                }
                return;
            default:
                if (requestKey.equals("caller_id_req_key")) {
                    CallerIdController callerIdController = presenceFragment.callerIdController;
                    // No controller or no caller ID in the bundle means no request is sent.
                    if (callerIdController != null) {
                        CallerId callerId = (CallerId) bundle.getParcelable("callerid");
                        if (callerId != null) {
                            CallerIdsManager.getInstance();
                            ContactsMerger contactsMerger = new ContactsMerger(callerIdController);
                            String lineUrl = CallerIdsManager.getLineUrl(true);
                            int groupId = callerId.groupId;
                            CallerIdsManager.CallerIdType callerIdType = callerId.callerIdType;
                            // The body holds the caller ID's group id and its type's toString,
                            // e.g. groupId 5; a JSONException is only printed and the request
                            // still goes out.
                            JSONObject body = new JSONObject();
                            try {
                                body.put("groupId", groupId);
                                body.put("type", callerIdType.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Success and failure both report to the same ContactsMerger built
                            // around the controller; the request joins a queue obtained from the
                            // application's volley manager.
                            HeadersJsonObjectRequest request = new HeadersJsonObjectRequest(Request.Method.PUT, lineUrl, body, new RefreshFragmentResponseListener(contactsMerger), new SetCallerIdErrorListener(contactsMerger));
                            EvrizoApplication.MainThread.getInstance2().getVolleyManager().createRequestQueue().add(request);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
