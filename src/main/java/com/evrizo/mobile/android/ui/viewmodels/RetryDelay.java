/*
 * Receives its count from ConflictRetryCounter. Below 5 it emits a 500 ms timer tick, which makes
 * retryWhen resubscribe; at 5 it emits an error built by ThrowableSupplier, which ends the chain
 * with that error.
 */
package com.evrizo.mobile.android.ui.viewmodels;

import com.evrizo.mobile.android.ui.fragments.ThrowableSupplier;

import io.reactivex.rxjava3.internal.operators.observable.ObservableError;

import java.util.concurrent.TimeUnit;

// Waits before the next retry until the retry count reaches 5
public final class RetryDelay implements io.reactivex.rxjava3.functions.Function {

    @Override
    public final Object apply(Object o) throws Throwable {
        Integer retries = (Integer) o;

        if (retries < 5) {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            return io.reactivex.rxjava3.core.Observable.timer(500L, unit);
        }

        return new ObservableError<>(new ThrowableSupplier(1));
    }

}
