/*
 * Runnable that reads the localCpt value of every row with active=1 from
 * ContactsProvider.imsessionsUri and cancels one notification per value, using the value as tag
 * and the fixed id 123888.
 */
package com.evrizo.mobile.android;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.evrizo.mobile.android.providers.ContactsProvider;

import java.util.ArrayList;
import java.util.List;

public final class CancelPendingRequestsTask implements Runnable {

    // region fields

    public final Context context;

    // endregion

    // region init

    public CancelPendingRequestsTask(Context context, Object params) {
        this.context = context;
    }

    // endregion

    @Override
    public void run() {
        List<String> pendingCallNumbers = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor c = resolver.query(ContactsProvider.imsessionsUri, new String[]{"localCpt"}, "active=1", null, null);
        // moveToFirst reads the first row and moveToNext the rest, so each matching row adds one
        // value; with no rows the list stays empty.
        if (c.getCount() > 0 && c.moveToFirst()) {
            pendingCallNumbers.add(c.getString(c.getColumnIndex("localCpt")));
            while (c.moveToNext()) {
                pendingCallNumbers.add(c.getString(c.getColumnIndex("localCpt")));
            }
        }
        // The cursor is closed before any notification work starts.
        c.close();

        if (!pendingCallNumbers.isEmpty()) {
            for (int i = 0; i < pendingCallNumbers.size(); i++) {
                NotificationHandler.getNotificationManager().cancel(pendingCallNumbers.get(i), 123888);
            }
        }
    }
}
