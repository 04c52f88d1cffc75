/*
 * Turns an Rx stream's end signal into a ResultCallback: completion calls onSuccess and an error
 * calls onFailure. Emitted items and the subscription handle are ignored, so success just means
 * the stream finished without an error.
 */
package com.evrizo.mobile.android.ui.viewmodels;

import com.evrizo.mobile.android.ResultCallback;

import io.reactivex.rxjava3.disposables.Disposable;

public final class CallbackObserver implements io.reactivex.rxjava3.core.Observer<Object> {
    public final ResultCallback callback;


    public CallbackObserver(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object result) {
    }

    @Override
    public final void onError(Throwable throwable) {
        callback.onFailure();
    }

    @Override
    public final void onComplete() {
        callback.onSuccess();
    }
}
