/*
 * Keeps a contact's history rows, held as a Cursor in LiveData, in step with the history content
 * provider. The constructor registers an observer on the history URI and its descendants. Each
 * change re-runs reloadContacts, which queries the rows for the contact id in arguments and posts
 * the cursor. onCleared unregisters the observer. Callers must assign arguments and cursorData
 * before a reload can publish anything.
 */
package com.evrizo.mobile.android.ui.viewmodels;

import android.app.Application;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.providers.ContactsProvider;
import logging.Logger2;

public class ContactDetailViewModel extends AndroidViewModel {
    public androidx.lifecycle.MutableLiveData<Cursor> cursorData;
    public Bundle arguments;

    public final ContentObserver contactObserver;

    public ContactDetailViewModel(Application application) {
        super(application);

        // The main-looper Handler makes onChange arrive on the main thread; uri can be null, hence
        // the guarded log text.
        contactObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                Logger2.log(Log.DEBUG, "DetailFragmentRxViewModel", "onChange Called for " + (uri != null ? uri.toString() : null));
                EvrizoApplication.AppContextProvider.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        reloadContacts();
                    }
                });
            }
        };
        EvrizoApplication.AppContextProvider.getInstance().getContentResolver().registerContentObserver(ContactsProvider.historyUri, true, contactObserver);
    }

    /**
     * Does nothing until arguments is set; cursorData must already be non-null, because postValue
     * is called on it directly.
     */
    public void reloadContacts() {
        if (arguments == null) {
            return;
        }
        String contactId = arguments.getString("contact.id");
        // Rows are filtered by the contactId column and ordered with the newest startTime first.
        Cursor cursor = EvrizoApplication.AppContextProvider.getInstance().getContentResolver().query(ContactsProvider.historyUri, null,
                "contactId = ?", new String[]{contactId}, "startTime desc");
        cursorData.postValue(cursor);
    }

    /**
     * Gets the contact id from the bundle.
     *
     * @return Contact id.
     */
    public String getContactId() {
        // Returns an empty string when the key is absent; arguments itself must be non-null.
        return arguments.getString("contact.id", "");
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Without this the observer would keep re-querying for a view model that is gone.
        EvrizoApplication.AppContextProvider.getInstance().getContentResolver().unregisterContentObserver(contactObserver);
    }
}
