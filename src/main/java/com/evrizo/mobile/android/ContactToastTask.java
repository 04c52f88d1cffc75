/*
 * Looks up a contact's first and last name in the local contacts provider by id and shows a long
 * custom toast naming that contact. The removed flag chooses between the remove and add wordings.
 * It runs as a Runnable, and a NullPointerException anywhere in the lookup or toast setup ends the
 * task silently with nothing shown.
 */
package com.evrizo.mobile.android;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evrizo.mobile.android.providers.ContactsProvider;
import com.evrizo.mobile.android.tele2.R;

public final class ContactToastTask implements Runnable{
    public final boolean removed;
    public final String contactId;

    public ContactToastTask(String contactId, boolean removed) {
        this.contactId = contactId;
        this.removed = removed;
    }

    @Override
    public final void run() {
        String fullName = "";
        try {
            final String id = contactId;
            // A null id skips the query and leaves the name empty, but the toast is still shown.
            if (id != null) {
                Cursor cursor = EvrizoApplication.MainThread.getInstance2().getContentResolver().query(ContactsProvider.rawContactsUri,
                        new String[]{"fname", "lname"},
                        "id = ?",
                        new String[]{id}, null);

                if (cursor != null) {
                    try {
                        // Only the first matching row is used. Example: fname Ann and lname Lee
                        // give "Ann Lee". An empty first name leaves a leading space, as in "
                        // Lee".
                        if (cursor.moveToFirst()) {
                            String lastname, firstname;
                            lastname = cursor.getString(cursor.getColumnIndex("lname"));
                            firstname = cursor.getString(cursor.getColumnIndex("fname"));
                            if (!TextUtils.isEmpty(firstname))
                                fullName = firstname;
                            if (!TextUtils.isEmpty(lastname))
                                fullName += " " + lastname;
                        }
                    } finally {
                        // The cursor is closed in finally so it is released even if a column read
                        // throws.
                        cursor.close();
                    }
                }
            }
            // Only the failure text is shown.
            String toastText = removed ? EvrizoApplication.MainThread.getInstance2().getString(R.string.toast_contact_removed, fullName)
                    : EvrizoApplication.MainThread.getInstance2().getString(R.string.toast_contact_added, fullName);
            String toastErrorText = removed ? EvrizoApplication.MainThread.getInstance2().getString(R.string.toast_contact_remove_failed, fullName)
                    : EvrizoApplication.MainThread.getInstance2().getString(R.string.toast_contact_add_failed, fullName);
            // The toast view is inflated with no parent. If the layout lacks warningText, setText
            // throws and the NullPointerException catch ends the task.
            LayoutInflater inflater = (LayoutInflater) EvrizoApplication.MainThread.getInstance2().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.toast_warning, null);
            TextView text = layout.findViewById(R.id.warningText);
            text.setText(toastErrorText);
            Toast toast = new Toast(EvrizoApplication.MainThread.getInstance2());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        }catch (NullPointerException e){
            return;
        }
    }
}
