/*
 * Builds a CombinedContactInfo from the contact given at construction plus the vcard and bitmap
 * that a zip-style operator supplies. Placeholder or missing values become null fields.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import android.graphics.Bitmap;

import com.evrizo.mobile.android.rx.services.contacts.model.CombinedContactInfo;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO;

import io.reactivex.rxjava3.functions.BiFunction;

public final class ContactPhotoCombiner implements BiFunction {
    public final ContactDTO contact;

    public ContactPhotoCombiner(ContactDTO contact) {
        this.contact = contact;
    }

    @Override
    public final Object apply(Object p1, Object p2) throws Throwable {
        VcardDTO vcard = (VcardDTO) p1;
        Bitmap vcard2 = (Bitmap) p2;
        VcardDTO vcardDTO = vcard;
        // A vcard without a description counts as absent, which matches the empty VcardDTO used as
        // a default.
        if (vcard.getDescription() == null) {
            vcardDTO = null;
        }
        // no avatar when the contact has no image or only the placeholder was emitted
        Bitmap avatarBitmap = vcard2;
        // The contact's image value also gates the photo: an image of 0 drops even a real bitmap,
        // while an image of 3 with the placeholder still gives null.
        if (contact.getImage() <= 0 || vcard2 == CombinedContactLoader.placeholderBitmap) {
            avatarBitmap = null;
        }
        return new CombinedContactInfo(contact, vcardDTO, avatarBitmap);
    }
}
