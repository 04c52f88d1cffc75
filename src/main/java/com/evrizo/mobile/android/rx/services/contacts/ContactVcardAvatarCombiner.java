/*
 * Merges a contact with the vcard and avatar streams paired by Observable.zip in
 * ContactInfoMapper. The defaults substituted for empty or failed sources become null fields of
 * the CombinedContactInfo.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import android.graphics.Bitmap;

import com.evrizo.mobile.android.rx.services.contacts.model.CombinedContactInfo;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO;

import io.reactivex.rxjava3.functions.BiFunction;

public final class ContactVcardAvatarCombiner implements BiFunction {
    public final ContactDTO contact;

    public ContactVcardAvatarCombiner(ContactDTO contact) {
        this.contact = contact;
    }

    @Override
    public final Object apply(Object p1, Object p2) throws Throwable {
        VcardDTO vcard = (VcardDTO) p1;
        Bitmap vcard2 = (Bitmap) p2;
        // default values emitted for empty sources are passed on as null
        VcardDTO vcardDTO = vcard;
        // The empty VcardDTO default has no description, so it turns into null here.
        if (vcard.getDescription() == null) {
            vcardDTO = null;
        }
        Bitmap avatarBitmap = vcard2;
        // This is a reference comparison with the shared placeholder, so only that exact instance
        // is treated as missing.
        if (vcard2 == CombinedContactLoader.placeholderBitmap) {
            avatarBitmap = null;
        }
        return new CombinedContactInfo(contact, vcardDTO, avatarBitmap);
    }
}
