/*
 * Serves as both the source and the subscriber of several Rx chains, with kind choosing the
 * behaviour in each callback. As a source, subscribe sorts the payload's recordings by duration,
 * longest first, emits the list once and completes. As an observer, kind 2 clears the fragment's
 * running task and either posts the event list or reloads events on error. Other kinds dismiss the
 * progress dialog and then either reload events or raise a could-not-delete alert.
 */
package com.evrizo.mobile.android.ui.viewmodels;

import android.app.ProgressDialog;

import android.util.Log;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.rx.services.calls.model.CallRecordingsDTO;
import com.evrizo.mobile.android.rx.services.events.model.EventsList;
import com.evrizo.mobile.android.tele2.R;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Collections;
import java.util.List;

import logging.Logger2;

// Kinds 0 and 1 emit the sorted call recordings of the payload; kind 2 observes the web meeting start,
// any other kind observes a delete that shows the progress dialog given as payload.
public final class MultiObserver implements io.reactivex.rxjava3.core.ObservableOnSubscribe, io.reactivex.rxjava3.core.Observer {
    /**
     * kind picks the branch in every callback. For kind 2, payload must be a String. Other kinds
     * need a ProgressDialog as payload in onError and onComplete, and a CallRecordingsDTO as
     * payload in subscribe.
     */
    public final int kind;
    /**
     * Cast to EventListViewModel in onNext, onError and onComplete. subscribe never reads it, so a
     * source may be built with any owner, as RecordingsMapper does.
     */
    public final Object owner;
    public final Object payload;

    public MultiObserver(int kind, Object o1, Object o2) {
        this.kind = kind;
        this.owner = o1;
        this.payload = o2;
    }

    private final void onValue(Object value) {
        // default behavior: do nothing
    }

    private final void onDisposable(Disposable disposable) {
        // default behavior: do nothing
    }

    @Override
    public void onNext(Object item) {
        switch (kind) {
            case 2:
                Logger2.log(Log.DEBUG, "EventViewViewModel", "startWebMeet onNext() : " + item);
                EventListViewModel o = (EventListViewModel) owner;
                // Removes the fragment from its running-task collection before posting the result.
                // The error path does the same, so the entry is removed whether the call succeeds
                // or fails.
                o.fragment.runningTasks.remove(o.fragment);
                EventListViewModel.postSortedEvents(o, (EventsList) item);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        switch (kind) {
            case 2:
                EventListViewModel o = (EventListViewModel) owner;
                o.fragment.runningTasks.remove(o.fragment);
                // On failure the list is reloaded with the String payload rather than left as it
                // was.
                o.loadEvents((String) payload);
                Logger2.log(Log.DEBUG, "EventViewViewModel", "startWebMeet onError() : " + e);
                break;
            default:
                ((ProgressDialog) payload).dismiss();
                EvrizoAlertsManager.getInstance().addAlert("conf", ((EventListViewModel) owner).activity.getString(R.string.could_not_delete), true);
                break;
        }
    }

    @Override
    public void onComplete() {
        switch (kind) {
            case 2:
                Logger2.log(Log.DEBUG, "EventViewViewModel", "startWebMeet onComplete()");
                break;
            default:
                ((ProgressDialog) payload).dismiss();
                ((EventListViewModel) owner).fragment.loadEvents();
                break;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        switch (kind) {
            case 2:
                Logger2.log(Log.DEBUG, "EventViewViewModel", "startWebMeet onSubscribe()");
                break;
            default:
                break;
        }
    }

    @Override
    public void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        switch (kind) {
            case 0:
                // Both branches run the same steps: sort by duration, longest first, emit the list
                // once, then complete.
                List result = ((CallRecordingsDTO) payload).getCallRecordings();
                Collections.sort(result, new SortComparator(0));
                emitter.onNext(result);
                emitter.onComplete();
                break;
            default:
                List result2 = ((CallRecordingsDTO) payload).getCallRecordings();
                Collections.sort(result2, new SortComparator(0));
                emitter.onNext(result2);
                emitter.onComplete();
                break;
        }
    }
}
