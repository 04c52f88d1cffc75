/*
 * Sends a join-conference request for an event row on a background thread and shows a short toast
 * on the main thread if it fails. A null activity or event view makes the call do nothing.
 */
package com.evrizo.mobile.android.ui;

import android.app.Activity;
import android.widget.Toast;

import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.adapter.EventView;

import app.events.EventsManager;
import app.events.JoinConferenceCallSubscriber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The join action of an event row: asks the server to connect the user to the event's conference.
 */
public final class EventTextFormatter {
    public static EventTextFormatter instance;
    public Object listener;

    public final void joinMeeting(Activity activity, EventView eventView) {
        if (activity == null || eventView == null) {
            return;
        }
        EventsManager manager = EventsManager.getInstance((EvrizoApplication) activity.getApplication());
        // The request runs on the io scheduler and its result comes back on the main thread, where
        // the Toast is shown. A successful result is ignored, and a null error message appears as
        // the text "null" because of String.valueOf.
        Observable.create(new JoinConferenceCallSubscriber(manager, eventView.getEventId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> { }, error -> Toast.makeText(activity, activity.getString(R.string.error_failed_to_connect_to_server, String.valueOf(error.getMessage())), Toast.LENGTH_SHORT).show());
    }
}
