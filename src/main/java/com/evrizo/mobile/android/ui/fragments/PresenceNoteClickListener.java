/*
 * Handles OK in the presence-note dialog. It compares the typed text with the contact's current
 * note and, if they differ, sends a presence update for the contact through PresenceManager with
 * only the note filled in. Both the success and failure callbacks reload the contact in
 * ContactDetailsFragment, and a failure also shows a short toast.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.EditText;

import android.widget.Toast;
import app.presence.PresenceCallback;
import app.presence.PresenceManager;

import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.tele2.R;

import org.json.JSONObject;

public final class PresenceNoteClickListener implements DialogInterface.OnClickListener {
    public final ContactDetailsFragment fragment;
    public final EditText noteInput;

    public PresenceNoteClickListener(ContactDetailsFragment contactDetailsFragment, EditText editText) {
        this.fragment = contactDetailsFragment;
        this.noteInput = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The text is read when OK is pressed, so it reflects the final edit.
        String newNote = this.noteInput.getText().toString();
        ContactDetailsFragment contactDetailsFragment = this.fragment;
        String currentNote = contactDetailsFragment.note;
        // An unchanged note sends nothing. A null current note always sends, even when the typed
        // text is empty.
        if (currentNote == null || !currentNote.equals(newNote)) {
            PresenceManager presenceManager = PresenceManager.getInstance();
            String contactId = contactDetailsFragment.viewModel.getContactId();
            // The callback runs after the network request finishes and reaches the fragment
            // through the listener's field.
            PresenceCallback presenceCallback = new PresenceCallback() {
                @Override
                public final void onFailure() {
                    // The contact is reloaded on failure as well, so the screen shows the note the
                    // server still holds.
                    PresenceNoteClickListener.this.fragment.reloadContact();
                    EvrizoAlertsManager.getInstance().getClass();
                    EvrizoAlertsManager.showResourceToast(R.string.failed_to_update_presence, Toast.LENGTH_SHORT);
                }

                @Override
                public final void onSuccess() {
                    PresenceNoteClickListener.this.fragment.reloadContact();
                }
            };
            presenceManager.getClass();
            Uri uri = PresenceManager.buildPresenceUri(contactId);
            // Only the note argument is filled; the other fields are passed as null or as the
            // fixed value shown.
            JSONObject body = PresenceManager.createPresenceJson(null, null, newNote, "never", null);
            // The request URL comes from the contact id, and the id is also passed with the body
            // and callback.
            PresenceManager.performNetworkRequest(uri.toString(), contactId, body, presenceCallback);
        }
    }
}
