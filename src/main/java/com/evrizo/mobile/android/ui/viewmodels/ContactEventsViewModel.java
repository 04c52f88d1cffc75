/*
 * Keeps cursors over one contact's history rows and over a phone lookup, both driven by the
 * "number" and "name" strings in arguments, which must be set before lookupNumberCursor or
 * refreshCursors runs. The constructor registers observer on ContactsProvider.historyUri and its
 * descendants, so each change there reruns refreshCursors and posts a fresh cursor to
 * searchCursor; onCleared unregisters it. Queries run on the calling thread, and their cursors
 * reach observers through postValue.
 */
package com.evrizo.mobile.android.ui.viewmodels;

import android.app.Application;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.providers.ContactsProvider;

public class ContactEventsViewModel extends AndroidViewModel {
    public Bundle arguments;
    /**
     * Its Handler is bound to the main looper, so onChange is delivered there; the uri argument is
     * ignored and any change triggers a full requery.
     */
    public final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            EvrizoApplication.Companion.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    refreshCursors();
                }
            });
        }
    };
    public MutableLiveData<Cursor> numberCursor = new MutableLiveData<>();

    public final MutableLiveData<Cursor> lookupNumberCursor() {
        // Each call creates a new LiveData, so observers of an earlier instance never see this
        // result and callers must observe the returned object.
        this.numberCursor = new MutableLiveData<>();
        // Uri.encode returns null for null, so a missing or empty number returns the LiveData with
        // no value posted.
        if (TextUtils.isEmpty(Uri.encode(this.arguments.getString("number")))) {
            return this.numberCursor;
        }
        this.numberCursor.postValue(EvrizoApplication.Companion.getInstance().getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(this.arguments.getString("number"))), null, null, null, null));
        return this.numberCursor;
    }

    public final MutableLiveData<Cursor> searchCursor = new MutableLiveData<>();

    public ContactEventsViewModel(Application application) {
        super(application);
        EvrizoApplication.Companion.getInstance().getContentResolver().registerContentObserver(ContactsProvider.historyUri, true, this.observer);
    }

    public final void refreshCursors() {
        // 64 = Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        EvrizoApplication.Companion.getInstance().grantUriPermission(EvrizoApplication.Companion.getInstance().getPackageName(), ContactsProvider.historyUri, 64);
        // With no number, history rows are matched on displayName equal to the "name" argument;
        // otherwise on number. Both queries order rows by startTime, newest first.
        if (TextUtils.isEmpty(Uri.encode(this.arguments.getString("number")))) {
            this.searchCursor.postValue(EvrizoApplication.Companion.getInstance().getContentResolver().query(ContactsProvider.historyUri, null, "displayName = ?", new String[]{this.arguments.getString("name")}, "startTime desc"));
            return;
        }
        this.searchCursor.postValue(EvrizoApplication.Companion.getInstance().getContentResolver().query(ContactsProvider.historyUri, null, "number = ?", new String[]{this.arguments.getString("number")}, "startTime desc"));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        EvrizoApplication.Companion.getInstance().getContentResolver().unregisterContentObserver(this.observer);
    }

}
