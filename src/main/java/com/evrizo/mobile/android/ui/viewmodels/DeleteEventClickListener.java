/*
 * Handles the confirm button of a delete-event dialog. It closes the dialog and shows a progress
 * dialog on the view model's activity. It then runs DeleteEventSubscriber for the event's id on
 * the io scheduler and hands results, on the main thread, to a MultiObserver that receives the
 * view model and the progress dialog.
 */
package com.evrizo.mobile.android.ui.viewmodels;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.adapter.EventView;

import app.events.DeleteEventSubscriber;
import app.events.EventsManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class DeleteEventClickListener implements DialogInterface.OnClickListener {
    public final EventListViewModel viewModel;
    public final EventView event;

    public DeleteEventClickListener(EventListViewModel viewModel, EventView event) {
        this.viewModel = viewModel;
        this.event = event;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        EventListViewModel viewModel = this.viewModel;
        // viewModel.activity must be set before the click, because the progress dialog and its
        // message both read it; touching outside the dialog cannot dismiss it.
        ProgressDialog progressDialog = new ProgressDialog(viewModel.activity);
        progressDialog.setMessage(viewModel.activity.getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        EventsManager manager = EventsManager.getInstance(EvrizoApplication.Companion.getInstance());
        String eventId = this.event.getEventId();
        DeleteEventSubscriber deleteEvent = new DeleteEventSubscriber(manager, eventId);
        new ObservableCreate<>(deleteEvent).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiObserver(3, viewModel, progressDialog));
    }
}
