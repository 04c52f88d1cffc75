/*
 * Receives each parsed contact row, or a signal that parsing failed.
 */
package app.contacts;

import android.content.ContentValues;

public interface ContactsCallback {
    void onContact(ContentValues contentValues);

    void onError();
}
