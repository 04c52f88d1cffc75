/*
 * Builds the notification stream for retryWhen. Each error is zipped with the next number from
 * range(1, 5) and passes through ConflictRetryCounter, then RetryDelay. Four 409 errors therefore
 * give four delayed retries, and the fifth ends the chain.
 */
package com.evrizo.mobile.android.ui.viewmodels;

import java.util.Objects;

public final class RetryHandler implements io.reactivex.rxjava3.functions.Function {

    @Override
    public final Object apply(Object arg) throws Throwable {
        io.reactivex.rxjava3.core.Observable observable = (io.reactivex.rxjava3.core.Observable)arg;
        io.reactivex.rxjava3.core.Observable<Integer> retryRange = io.reactivex.rxjava3.core.Observable.range(1, 5);
        Objects.requireNonNull(retryRange, "other is null");

        return io.reactivex.rxjava3.core.Observable.zip(
                observable,
                retryRange,
                new ConflictRetryCounter()).flatMap(new RetryDelay()
        );
    }

}
