/*
 * Maps each CallRecordingsDTO to a one-shot observable whose source is a MultiObserver. Kind 0
 * yields a kind 0 source and any other kind yields kind 1; both emit the recordings sorted by
 * duration, longest first, and then complete.
 */
package com.evrizo.mobile.android.ui.viewmodels;

import com.evrizo.mobile.android.rx.services.calls.model.CallRecordingsDTO;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

public final class RecordingsMapper implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final CallRecordingsLoader owner;

    public RecordingsMapper(CallRecordingsLoader loader, int kind) {
        this.kind = kind;
        this.owner = loader;
    }

    @Override
    public final Object apply(Object arg) {
        CallRecordingsDTO dto = (CallRecordingsDTO) arg;
        switch (kind) {
            case 0:
                return new ObservableCreate(new MultiObserver(0, this, dto));
            default:
                return new ObservableCreate(new MultiObserver(1, this, dto));
        }
    }
}
