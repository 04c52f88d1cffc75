package com.evrizo.mobile.android.ui.fragments;

import java.util.concurrent.TimeUnit;

public final class ContactsStateListener implements io.reactivex.rxjava3.functions.Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        // Inputs of 3 or more yield an observable built from a ThrowableSupplier. Lower inputs
        // yield io.reactivex.rxjava3.core.Observable.timer(1000L, TimeUnit.MILLISECONDS).
        if (((Integer) obj).intValue() >= 3) {
            ThrowableSupplier throwableSupplier = new ThrowableSupplier(1);
            return new io.reactivex.rxjava3.internal.operators.observable.ObservableError<>(throwableSupplier);
        }
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        return io.reactivex.rxjava3.core.Observable.timer(1000L, timeUnit);
    }
}
