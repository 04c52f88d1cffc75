package com.evrizo.mobile.android.ui.viewmodels;

import androidx.fragment.app.FragmentActivity;

import app.recording.RecordingActionSource;
import app.recording.RecordingService;

import com.evrizo.mobile.android.ResultCallback;
import com.evrizo.mobile.android.rx.services.calls.model.CallRecordingDTO;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableRetryWhen;

import java.util.ArrayList;

public final class CallRecordingsLoader {
    public FragmentActivity activity;
    public ArrayList recordings;

    /**
     * Runs one action on the given call item. The callback learns only success or failure; values
     * emitted along the way are dropped by CallbackObserver.
     */
    public final void fetchRecordings(String callItemId, CallRecordingDTO.CallReordingActions action, ResultCallback callback) {

        // Set up the fetch operation with the specified call item ID and actions.
        // The retry handler is used to handle any errors that occur during the fetch
        // operation.
        RecordingService recordingTask = RecordingService.getInstance(this.activity);
        // The source takes an array of actions, so the single action is wrapped in a one-element
        // array.
        CallRecordingDTO.CallReordingActions[] actionArray = {action};
        RecordingActionSource fetchOperation = new RecordingActionSource(recordingTask, callItemId, actionArray);
        io.reactivex.rxjava3.core.Observable observable = new ObservableCreate<>(fetchOperation)  // Create an observable that represent the fetch operation
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());

        //The handler for error/retry behaviour
        RetryHandler retryHandler = new RetryHandler();
        // error behaviour has to be wrapped by the ObservableRetryWhen observable.
        io.reactivex.rxjava3.core.Observable retryObservable = new ObservableRetryWhen(observable, retryHandler);

        //type of response is 'Object' since the response callback is Success or Failure
        io.reactivex.rxjava3.core.Observer<Object> callbackObserver = new CallbackObserver(callback);
        // Subscribing starts the operation. Nothing here keeps the Disposable, so this method
        // offers no way to cancel it.
        retryObservable.subscribe(callbackObserver);

    }

}
