/*
 * Opens an edit dialog for the contact's presence note when its button is tapped. The dialog holds
 * an EditText with a clear button, prefilled with the fragment's current note. OK passes that
 * EditText to PresenceNoteClickListener, which reads and sends the text, and Cancel uses the empty
 * CancelClickListener2.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.evrizo.mobile.android.tele2.R;

public final class PresenceNoteButtonClickListener implements View.OnClickListener {
    public final ContactDetailsFragment fragment;

    public PresenceNoteButtonClickListener(ContactDetailsFragment contactDetailsFragment) {
        this.fragment = contactDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        ContactDetailsFragment contactDetailsFragment = this.fragment;
        // The note is read once when the dialog opens; later changes to the fragment's note do not
        // update the open dialog.
        String note = contactDetailsFragment.note;
        AlertDialog.Builder builder = new AlertDialog.Builder(contactDetailsFragment.getActivity());
        builder.setTitle(R.string.presence_note_tile);
        // Inflated without a parent because the view is handed to the dialog builder.
        View inflate = LayoutInflater.from(contactDetailsFragment.getActivity()).inflate(R.layout.edittext_with_clear_button, null);
        ImageView clearButton = (ImageView) inflate.findViewById(R.id.clearButtonImageView);
        EditText editText = (EditText) inflate.findViewById(R.id.NoteEditText);
        // The watcher and the click listener share the same clear button and EditText found above.
        editText.addTextChangedListener(new DiversionTextWatcher(clearButton, 2));
        clearButton.setOnClickListener(new ClearTextClickListener(editText));
        // Single-line text with sentence capitalisation, and a Done action key on the keyboard.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // A null note leaves the field empty; otherwise the cursor is placed after the last
        // character.
        if (note != null) {
            editText.setText(note);
            editText.setSelection(note.length());
        }
        builder.setView(inflate);
        // The listener gets the EditText itself, not its text, so it reads whatever is typed when
        // OK is pressed.
        builder.setPositiveButton(contactDetailsFragment.getString(R.string.button_ok), new PresenceNoteClickListener(contactDetailsFragment, editText));
        // Cancel's listener is empty; the dialog closes and no request is sent.
        builder.setNegativeButton(contactDetailsFragment.getString(R.string.button_cancel), new CancelClickListener2());
        builder.show();
    }
}
