/*
 * Dialog confirm handler that deletes the event shown in an event details fragment. It dismisses
 * the dialog. Only when the fragment's activity is a MainFragmentActivity does it show a progress
 * dialog that outside touches can't close, run DeleteEventSubscriber on the RxJava io scheduler
 * and deliver the outcome on the Android main thread. On error it adds an alert; on completion the
 * activity returns to the previous screen.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import app.calls.CallLogParticipant;
import app.events.DeleteEventSubscriber;
import app.events.EventsManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

public final class ContactsSyncConfirmListener implements DialogInterface.OnClickListener {
    public final EventDetailsFragment fragment;

    public ContactsSyncConfirmListener(EventDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        dialogInterface.dismiss();
        MainFragmentActivity callingFragment = null;
        if (fragment.getActivity() != null && fragment.getActivity() instanceof MainFragmentActivity)
            callingFragment = ((MainFragmentActivity) fragment.getActivity());

        // Without a MainFragmentActivity nothing is deleted; the confirm dialog is just closed.
        if (callingFragment != null) {
            ProgressDialog progressDialog = new ProgressDialog(fragment.getActivity());
            progressDialog.setMessage(fragment.getString(R.string.please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            EventsManager eventsManager = EventsManager.getInstance(EvrizoApplication.Companion.getMainThread());
            // The event id is read here on the calling thread, before the work moves to the io
            // scheduler.
            String eventId = fragment.eventView.getEventId();

            // Delete the event and hand the result to the observer
            new ObservableCreate<>(new DeleteEventSubscriber(eventsManager, eventId))
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.rxjava3.core.Observer<Object>() {
                        // As MultiObserver's delete: the dialog closes either way; an error is an
                        // alert, success leaves the deleted event's screen.
                        final MainFragmentActivity host = ((MainFragmentActivity) fragment.getActivity());
                        @Override public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) { }
                        @Override public void onNext(Object o) { }
                        // Because of observeOn, both terminal callbacks run on the main thread, so
                        // the progress dialog and the alert can be touched directly.
                        @Override public void onError(Throwable e) {
                            progressDialog.dismiss();
                            // host was taken from the fragment when the observer was built, so
                            // this is the activity as it was at click time.
                            com.evrizo.mobile.android.EvrizoAlertsManager.getInstance().addAlert("conf", host.getString(R.string.could_not_delete), true);
                        }
                        // Values passed to onNext are ignored; only completion counts as a
                        // successful delete.
                        @Override public void onComplete() {
                            progressDialog.dismiss();
                            host.returnToPrevious();
                        }
                    });
        }
    }
}
