/*
 * Builds one combined result per contact. For each contact that ContactInfoManager emits, it loads
 * the vCard and the avatar and zips them with the contact through ContactPhotoCombiner. A failed
 * vCard load is replaced by an empty VcardDTO and a failed avatar by a placeholder bitmap, so a
 * missing piece does not fail the stream.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import android.content.Context;
import android.graphics.Bitmap;

import com.evrizo.mobile.android.rx.services.contacts.model.CombinedContactInfo;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

public final class CombinedContactLoader {

    // Fallback bitmap emitted when the avatar cannot be loaded
    public static final Bitmap placeholderBitmap;

    static {
        // A 1x1 ARGB_8888 bitmap, made once when the class loads and shared by every fallback,
        // including those in ContactDetailSource.
        placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    public static io.reactivex.rxjava3.core.Observable<CombinedContactInfo> loadCombinedContact(final Context context,
                                                                  final String contactId,
                                                                  boolean includeAvatar) {
        return ContactInfoManager.getInstance(context)
                .getContact(contactId, includeAvatar, false)
                .flatMap(new io.reactivex.rxjava3.functions.Function() {

                    @Override
                    public Object apply(Object o) throws Throwable {
                        ContactDTO contactDTO = (ContactDTO) o;
                        // The vCard and image values are turned into text by joining them with an
                        // empty string before they are passed on.
                        VcardRequestOnSubscribe vcardSource = new VcardRequestOnSubscribe(ContactInfoManager.getInstance(context), contactId, "" + contactDTO.getVcard());
                        // zip emits only when both inner sources have emitted. The
                        // onErrorReturnItem fallbacks make sure each of them does, even on
                        // failure.
                        return io.reactivex.rxjava3.core.Observable.zip(new ObservableCreate<>(vcardSource).onErrorReturnItem(new VcardDTO()),
                                ContactInfoManager.getInstance(context).getAvatar(contactId, "" + contactDTO.getImage()).onErrorReturnItem(placeholderBitmap),
                                new ContactPhotoCombiner(contactDTO));
                    }
                });
    }

}
