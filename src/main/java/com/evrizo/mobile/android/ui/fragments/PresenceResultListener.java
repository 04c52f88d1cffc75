/*
 * Turns fragment results from the schedule-presence dialogs into presence actions on a
 * SchedulePresenceFragment. Each instance reacts to one request key, chosen by classId. A delete
 * result is passed straight to deleteEvent. Edit and add results show the activity's progress
 * indicator, build a presence URI through FuturePresenceManager and send the event as JSON, with
 * an EditCallback or AddCallback bound to the same event.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.net.Uri;
import android.os.Bundle;

import com.android.volley.Request;
import com.evrizo.mobile.android.presence.FuturePresenceManager;
import com.evrizo.mobile.android.presence.PresenceEvent;
import com.evrizo.mobile.android.presence.PresenceJson;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

public final class PresenceResultListener implements androidx.fragment.app.FragmentResultListener {
    /**
     * Selects the branch in onFragmentResult: 0 handles "delete_presence_event_req_key", 1 handles
     * "edit_event_req_key", and any other value handles "add_new_event_req_key".
     */
    public final int classId;
    public final SchedulePresenceFragment fragment;

    public PresenceResultListener(SchedulePresenceFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String str, Bundle result) {
        // Each branch checks its own request key, so a result delivered under any other key falls
        // through to the return and does nothing.
        switch (this.classId) {
            case 0:
                if (str.equals("delete_presence_event_req_key")) {
                    // Bundle.getString returns null for a missing key, so deleteEvent can receive
                    // null for either value.
                    String presenceId = result.getString("PresenceId");
                    String startDate = result.getString("StartDate");
                    this.fragment.deleteEvent(presenceId, startDate);
                }
                return;
            case 1:
                if (str.equals("edit_event_req_key")) {
                    PresenceEvent presenceEvent = (PresenceEvent) result.getParcelable("presenceEvent");
                    SchedulePresenceFragment fragment = this.fragment;
                    // getActivity is null once the fragment is detached, and then the progress
                    // indicator is skipped; otherwise the activity is cast to
                    // MainFragmentActivity.
                    if (fragment.getActivity() != null) {
                        ((MainFragmentActivity) fragment.getActivity()).showProgress(true);
                    }
                    // With no contactId the URI is built from the event's location alone;
                    // otherwise the contact id goes in as the first argument as well.
                    if (fragment.contactId == null) {
                        FuturePresenceManager futurePresenceManager = FuturePresenceManager.getInstance();
                        String location = presenceEvent.location;
                        SchedulePresenceFragment.EditCallback editCallback = fragment.new EditCallback(presenceEvent);
                        futurePresenceManager.getClass();
                        Uri buildPresenceUri = FuturePresenceManager.buildPresenceUri(null, null, null, location, false);
                        // When no URI can be built, nothing is sent, but the progress indicator is
                        // already shown and fetchEvents below still runs.
                        if (buildPresenceUri != null) {
                            // Edits send PUT and adds send POST, with the same JSON
                            // body and parser.
                            FuturePresenceManager.sendPresenceRequest(buildPresenceUri.toString(), Request.Method.PUT, PresenceJson.eventToJson(presenceEvent), new PresenceJson(), editCallback);
                        }
                    } else {
                        FuturePresenceManager futurePresenceManager = FuturePresenceManager.getInstance();
                        String contactId = fragment.contactId;
                        String location = presenceEvent.location;
                        SchedulePresenceFragment.EditCallback editCallback = fragment.new EditCallback(presenceEvent);
                        futurePresenceManager.getClass();
                        Uri buildPresenceUri = FuturePresenceManager.buildPresenceUri(contactId, null, null, location, false);
                        if (buildPresenceUri != null) {
                            FuturePresenceManager.sendPresenceRequest(buildPresenceUri.toString(), Request.Method.PUT, PresenceJson.eventToJson(presenceEvent), new PresenceJson(), editCallback);
                        }
                    }
                    // Runs straight after the PUT is handed off, in both contactId branches,
                    // whether or not a request was actually sent.
                    fragment.fetchEvents();
                }
                return;
            default:
                if (str.equals("add_new_event_req_key")) {
                    PresenceEvent presenceEvent = (PresenceEvent) result.getParcelable("presenceEvent");
                    SchedulePresenceFragment fragment = this.fragment;
                    if (fragment.getActivity() != null) {
                        ((MainFragmentActivity) fragment.getActivity()).showProgress(true);
                    }
                    if (fragment.contactId == null) {
                        FuturePresenceManager futurePresenceManager = FuturePresenceManager.getInstance();
                        SchedulePresenceFragment.AddCallback addCallback = fragment.new AddCallback(presenceEvent);
                        futurePresenceManager.getClass();
                        // Unlike an edit, an add passes no location, so the URI depends only on
                        // whether a contactId is set.
                        Uri buildPresenceUri = FuturePresenceManager.buildPresenceUri(null, null, null, null, false);
                        if (buildPresenceUri != null) {
                            FuturePresenceManager.sendPresenceRequest(buildPresenceUri.toString(), Request.Method.POST, PresenceJson.eventToJson(presenceEvent), new PresenceJson(), addCallback);
                        }
                        // The add path returns without calling fetchEvents; only the edit path
                        // reloads here.
                        return;
                    }
                    FuturePresenceManager futurePresenceManager = FuturePresenceManager.getInstance();
                    String contactId = fragment.contactId;
                    SchedulePresenceFragment.AddCallback addCallback = fragment.new AddCallback(presenceEvent);
                    futurePresenceManager.getClass();
                    Uri buildPresenceUri = FuturePresenceManager.buildPresenceUri(contactId, null, null, null, false);
                    if (buildPresenceUri != null) {
                        FuturePresenceManager.sendPresenceRequest(buildPresenceUri.toString(), Request.Method.POST, PresenceJson.eventToJson(presenceEvent), new PresenceJson(), addCallback);
                    }
                }
                return;
        }
    }
}
