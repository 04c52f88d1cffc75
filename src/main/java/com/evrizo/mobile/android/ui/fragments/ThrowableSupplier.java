/*
 * RxJava Supplier that creates a fresh Throwable, with no message or cause, each time get is
 * called, whatever the kind value.
 */
package com.evrizo.mobile.android.ui.fragments;

import io.reactivex.rxjava3.functions.Supplier;

public final class ThrowableSupplier implements Supplier {
    public final int kind;

    public ThrowableSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new Throwable();
            default:
                return new Throwable();
        }
    }
}
