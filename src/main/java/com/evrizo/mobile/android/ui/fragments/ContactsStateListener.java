package com.evrizo.mobile.android.ui.fragments;

import java.util.concurrent.TimeUnit;

public final class ContactsStateListener implements ig.e_2 {
    @Override
    public final Object apply(Object obj) throws Throwable {
        // Inputs of 3 or more yield an observable built from a ThrowableSupplier. Lower inputs
        // yield fg.e_2.j(1000L).
        if (((Integer) obj).intValue() >= 3) {
            ThrowableSupplier throwableSupplier = new ThrowableSupplier(1);
            return new io.reactivex.rxjava3.internal.operators.observable.c_2<>(throwableSupplier);
        }
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        return fg.e_2.j(1000L);
    }
}
