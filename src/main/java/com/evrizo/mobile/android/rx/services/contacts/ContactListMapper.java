/*
 * Adapts Rx operators for contact lists. The one-argument apply turns a list into an Observable of
 * its items, and the two-argument apply picks the bitmap out of a contact and bitmap pair.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import android.graphics.Bitmap;

import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Objects;

public final class ContactListMapper implements Function, BiFunction {
    @Override
    public Object apply(Object obj) throws Throwable {
        List list = (List) obj;
        // A null list throws NullPointerException with "source is null" before ObservableFromIterable is built.
        Objects.requireNonNull(list, "source is null");
        // Emits the list's items in iteration order and then completes; an empty list completes at
        // once.
        return new io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable<>(list);
    }

    @Override
    public Object apply(Object p1, Object p2) throws Throwable {
        ContactDTO contact = (ContactDTO) p1;
        // The contact argument is cast but not used, so the result is simply the second argument.
        return (Bitmap) p2;
    }
}
