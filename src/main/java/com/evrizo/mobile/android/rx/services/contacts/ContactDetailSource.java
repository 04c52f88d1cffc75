/*
 * Works both as a mapping function and as an Rx source for one contact's details, with the mode
 * field choosing the branch. As a Function, it turns a ContactDTO into a stream that pairs the
 * contact with either its vCard (mode 0) or its avatar (other modes), falling back to an empty
 * vCard or the shared placeholder bitmap. As a source, mode 1 emits the photo of the device
 * contact that ContactApi.queryContactsByPhone finds with the lookup key, and any other mode emits
 * a VcardDTO filled from the local contact. Each source path emits at most one item.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.contacts.ContactApi;
import com.evrizo.mobile.android.contacts.LocalContact;
import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableError;

public final class ContactDetailSource implements io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.core.ObservableOnSubscribe {

    public final String lookupKey;
    public final Context context;
    /**
     * Values other than 0 and 1 behave alike in both methods: avatar pairing in apply, the local
     * vCard in subscribe.
     */
    public final int mode;

    public ContactDetailSource(Context context, String lookupKey) {
        // The default of 2 picks the avatar branch of apply and the local-vCard branch of
        // subscribe.
        this.mode = 2;
        this.lookupKey = lookupKey;
        this.context = context;
    }

    public ContactDetailSource(Context context, String lookupKey, int mode) {
        this.mode = mode;
        this.context = context;
        this.lookupKey = lookupKey;
    }

    // Mode 0 pairs the contact with its vCard, any other mode with its avatar
    @Override
    public Object apply(Object obj) {
        int mode = this.mode;
        String lookupKey = this.lookupKey;
        Context context = this.context;
        switch (mode) {
            case 0:
                ContactDTO contactDTO = (ContactDTO) obj;
                // In mode 0 the lookup key is the id given to VcardRequestOnSubscribe.
                return io.reactivex.rxjava3.core.Observable.zip(io.reactivex.rxjava3.core.Observable.just(contactDTO), new ObservableCreate<>(new VcardRequestOnSubscribe(ContactInfoManager.getInstance(context), lookupKey, "" + contactDTO.getVcard())).onErrorReturnItem(new VcardDTO()), new ContactWithVCardCombiner());
            default:
                ContactDTO contact = (ContactDTO) obj;
                // A contact with no positive image value errors at once, without requesting an
                // avatar. Otherwise context must be a EvrizoApplication, or the cast throws
                // ClassCastException.
                return contact.getImage() <= 0 ? io.reactivex.rxjava3.core.Observable.error(new Throwable("")) : io.reactivex.rxjava3.core.Observable.combineLatest(io.reactivex.rxjava3.core.Observable.just(contact), ContactInfoManager.getInstance((EvrizoApplication) context).getAvatar(lookupKey, "" + contact.getImage()).onErrorReturnItem(CombinedContactLoader.placeholderBitmap), new ContactListMapper());
        }
    }

    // Mode 1 loads the photo of the local contact, any other mode its vCard
    @Override
    public void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        Bitmap bmPhoto;
        switch (mode) {
            case 1: {
                Context context = this.context;
                // Without a context, or without every contacts permission granted, the source
                // fails at once with "no context".
                if (context != null && PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().contactsPermissions)) {
                    Cursor contactCursor = ContactApi.getInstance().queryContactsByPhone(context, lookupKey);
                    try {
                        // Only the first matching row is used; its "id" column picks the photo to
                        // load.
                        if (contactCursor.moveToFirst()) {
                            String id = AppUtils.getStringColumn(contactCursor, "id");
                            contactCursor.close();
                            bmPhoto = ContactApi.getInstance().loadContactPhoto(context, id);
                            if (bmPhoto == null) {
                                // A contact that is found but has no photo fails with "no photo"
                                // rather than completing empty.
                                emitter.tryOnError(new VolleyError("no photo"));
                            } else {
                                emitter.onNext(bmPhoto);
                                emitter.onComplete();
                            }
                        } else {
                            contactCursor.close();
                            emitter.tryOnError(new VolleyError("not found"));
                        }
                    } catch (NumberFormatException | NullPointerException e) {
                        // A number-format or null-pointer failure while reading the row becomes a
                        // VolleyError that carries the exception message.
                        emitter.tryOnError(new VolleyError(e.getMessage()));
                    } finally {
                        // Runs after the normal path and after the caught-exception path.
                        contactCursor.close();
                    }
                } else {
                    emitter.tryOnError(new VolleyError("no context"));
                }
                break;
            }
            default: {
                // The lookup key is passed twice, once as a raw string and once parsed as a Uri.
                LocalContact localContact = new LocalContact(context, lookupKey, Uri.parse(lookupKey));
                VcardDTO vcardDTO = new VcardDTO();
                vcardDTO.fromLocalContact(localContact);
                emitter.onNext(vcardDTO);
                // This branch never calls onError itself; it always emits one vCard and then
                // completes.
                emitter.onComplete();
                break;
            }
        }
    }
}
