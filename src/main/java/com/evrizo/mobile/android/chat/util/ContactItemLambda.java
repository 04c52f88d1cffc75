/*
 * Holds the title, contact, subtitle, selection state, elevation and two flag words for one
 * ChatUtilKt.RoomAvatar call. It replays that call each time invoke receives a Composer, so the
 * avatar can be drawn again with the same inputs.
 */
package com.evrizo.mobile.android.chat.util;

import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContactItemLambda implements Function2 {
    public final String title;
    public final ContactDTO contact;
    public final String subtitle;
    public final boolean selected;
    public final float elevation;
    public final int changedFlags;
    public final int defaultFlags;

    public ContactItemLambda(String title, ContactDTO contact, String subtitle, boolean selected, float elevation, int changedFlags, int defaultFlags) {
        this.title = title;
        this.contact = contact;
        this.subtitle = subtitle;
        this.selected = selected;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a Number, or the casts throw. The number's value is not
        // used, because the captured changedFlags take its place.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number)p2).intValue();
        ChatUtilKt.RoomAvatar(this.title, this.contact, this.subtitle, this.selected, this.elevation, composer, (int) androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
