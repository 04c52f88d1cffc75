/*
 * Limits how often the contacts stream is retried. Each error is paired with an attempt number
 * from 1 to 3 and passed through RetryPolicyFunction and ContactsStateListener.
 */
package com.evrizo.mobile.android.ui.fragments;

public final class RetryDelayFunction implements io.reactivex.rxjava3.functions.Function {

    @Override
    public final Object apply(Object errors) throws Throwable {
        io.reactivex.rxjava3.core.Observable throwableObservable = (io.reactivex.rxjava3.core.Observable) errors;
        // Once the three numbers are used, zip completes, so a fourth error is never paired or
        // evaluated.
        io.reactivex.rxjava3.core.Observable<Integer> attempts = io.reactivex.rxjava3.core.Observable.range(1, 3);
        return io.reactivex.rxjava3.core.Observable.zip(throwableObservable, attempts, new RetryPolicyFunction())
        .flatMap(new ContactsStateListener());
    }

}
