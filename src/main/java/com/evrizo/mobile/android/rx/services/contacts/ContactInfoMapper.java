package com.evrizo.mobile.android.rx.services.contacts;

import android.content.Context;

import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.core.Observable;

/**
 * Maps each contact to one combined emission of vcard and avatar.
 */
public final class ContactInfoMapper implements Function {
    public final Context context;

    public ContactInfoMapper(Context context) {
        this.context = context;
    }

    @Override
    public final Object apply(Object dtoNew) throws Throwable {
        ContactDTO contact = (ContactDTO) dtoNew;
        ContactInfoManager manager = ContactInfoManager.getInstance(context);
        String contactId = contact.getId();
        String vcardVersion = "" + contact.getVcard();
        VcardRequestOnSubscribe vcardSource = new VcardRequestOnSubscribe(manager, contactId, vcardVersion);
        // defaultIfEmpty makes both sources emit exactly once. Without it, an empty vcard or
        // avatar would make zip complete with no item. A contact without a photo (the avatar's
        // request fails) goes on without one, as CombinedContactLoader has it.
        return Observable.zip(
                new ObservableCreate<>(vcardSource).defaultIfEmpty(new VcardDTO()),
                ContactInfoManager.getInstance(context).getAvatar(contact.getId(), ("" + contact.getImage())).defaultIfEmpty(CombinedContactLoader.placeholderBitmap)
                        .onErrorReturnItem(CombinedContactLoader.placeholderBitmap),
                new ContactVcardAvatarCombiner(contact)
        );
    }
}
