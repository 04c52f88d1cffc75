/*
 * A zip combiner that wraps a contact and its vCard in one ContactWithVCard.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactWithVCard;
import com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO;

public final class ContactWithVCardCombiner implements io.reactivex.rxjava3.functions.BiFunction {
    @Override
    public Object apply(Object o, Object o1) throws Throwable {
        ContactDTO contactDTO = (ContactDTO) o;
        VcardDTO vcardDTO = (VcardDTO) o1;

        // A vCard with a null description is stored as null, so consumers only see vCards that
        // have a description.
        VcardDTO vcardDTO1 = vcardDTO.getDescription() != null ? vcardDTO : null;
        ContactWithVCard contactWithVCard = new ContactWithVCard();
        contactWithVCard.contactDTO = contactDTO;
        contactWithVCard.vcardDTO = vcardDTO1;
        return contactWithVCard;
    }
}
