/*
 * Activity that shows a dialog for editing the user's presence note. It reads the personal
 * presence rows, finds the row of type 4 and prefills an EditText wired to a clear button. On OK
 * it re-reads the stored note from the same cursor and sends a "set_note" presence update only
 * when the text differs. In power-save mode, finishing is deferred 700 ms through
 * DeferredActionRunnable action 7; OK otherwise, Cancel and Back finish at once. The cursor is
 * shared by dialog creation and the OK handler and is managed by the activity.
 */
package com.evrizo.mobile.android.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.PersonalPresenceManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.providers.ContactsProvider;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.BaseActivity;
import com.evrizo.mobile.android.ui.viewmodels.DeferredActionRunnable;

@SuppressWarnings("deprecation")
public class NoteDialog extends BaseActivity {
    public static final int NO_ID = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // showDialog(3) routes to onCreateDialog with id 3, the only id that builds a dialog.
        showDialog(3);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        if (id != 3) { return null; }

        final Cursor cursor = getContentResolver().query(ContactsProvider.personalPresenceUri, null, null, null, null);
        // Hands the cursor's lifecycle to the activity through the deprecated managed-cursor API,
        // which the class-level suppression covers.
        startManagingCursor(cursor);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(
                getResources().getString(R.string.presence_note_tile));
        View dial_layout = LayoutInflater.from(this).inflate(R.layout.edittext_with_clear_button, null);

        String note = null;
        ImageView clearButton = (ImageView) dial_layout.findViewById(R.id.clearButtonImageView);
        final EditText editText = (EditText) dial_layout.findViewById(R.id.NoteEditText);

        // Single-line text with sentence capitalization; the keyboard shows a Done action.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // find the note row (type 4)
        cursor.moveToPosition(-1);
        // After the loop the cursor sits on the first type 4 row, or after the last row when none
        // exists.
        while (cursor.moveToNext()) {
            String type = AppUtils.getStringColumn(cursor, "type");
            if (Integer.toString(4).equals(type)) { break; }
        }
        // A note is read only when the data1 column exists and the cursor stopped on a note row.
        if (cursor.getColumnIndex("data1") != -1 && cursor.getCount() > 0 && !cursor.isAfterLast()) {
            note = AppUtils.getStringColumn(cursor, "data1");
        }

        // The listener clears the field; the watcher then hides the button.
        clearButton.setOnClickListener(new ClearButtonListener(editText));
        if (note != null) {
            editText.setText(note);
            // Puts the caret after the prefilled note.
            editText.setSelection(note.length());
        }

        // The watcher is added after setText, so the prefill does not change the clear button's
        // visibility.
        editText.addTextChangedListener(new ClearButtonWatcher(clearButton));

        builder.setView(dial_layout);

        builder.setPositiveButton(getString(R.string.button_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String original_note = null;
                // Repeats the same search at click time, because the cursor's position is not kept
                // between creation and the click.
                cursor.moveToPosition(-1);
                while (cursor.moveToNext()) {
                    String type = AppUtils.getStringColumn(cursor, "type");
                    if (Integer.toString(4).equals(type)) { break; }
                }

                if (cursor.getColumnIndex("data1") != -1 && cursor.getCount() > 0 && !cursor.isAfterLast()) {
                    original_note = AppUtils.getStringColumn(cursor, "data1");
                }
                String newNote = editText.getText().toString();

                final String temp_note = original_note;
                // Example: stored "Busy" with text "Busy" sends nothing; no stored note with empty
                // text still sends "", because a null original always triggers an update.
                if (temp_note == null || !temp_note.equals(newNote)) {
                    Intent intent = new Intent("INTENT_UPDATE_PRESENCE");
                    intent.putExtra("set_note", newNote);
                    intent.setPackage(getPackageName());
                    PersonalPresenceManager.getInstance().applyIntentUpdate(intent);
                }

                // In power-save mode the activity is closed by the deferred action after 700 ms
                // instead of finishing immediately.
                if (((PowerManager) EvrizoApplication.AppContextProvider.getInstance()
                        .getSystemService(Context.POWER_SERVICE)).isPowerSaveMode()) {
                    EvrizoApplication.AppContextProvider.runDelayed(new DeferredActionRunnable(NoteDialog.this, 7), 700);
                } else {
                    finish();
                }
            }
        });

        builder.setNegativeButton(getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel closes the activity without touching the note.
                finish();
            }
        });

        // Need to catch Cancel and press Back button event ...
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Back and touches outside the dialog also finish, so the activity is not left
                // showing without its dialog.
                finish();
            }
        });

        return builder.create();
    }
}
