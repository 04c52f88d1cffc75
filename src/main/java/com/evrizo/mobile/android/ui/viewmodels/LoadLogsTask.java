/*
 * Runs on the task pool, performs the provider query chosen by mode and posts the built list into
 * the view model's logs. The selection and its arguments come from loadLogs. The task appends
 * visibility filters that depend on whether the voicemail menu item is shown, and the list comes
 * from CallLogViewModel.buildLogs, which also closes the cursor.
 */
package com.evrizo.mobile.android.ui.viewmodels;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.evrizo.mobile.android.MenuSettingsLoader;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.providers.ContactsProvider;

import java.util.ArrayList;

import app.calls.CallLogItem;

public final class LoadLogsTask implements Runnable {
    public final CallLogViewModel viewModel;
    public final String selection;
    /**
     * 20 reads missed calls, 21 reads voicemail or inbox rows, and any other value reads the full
     * history.
     */
    public final int mode;
    public final String[] selectionArgs;

    public LoadLogsTask(CallLogViewModel viewModel, String selection, int mode, String[] selectionArgs) {
        this.viewModel = viewModel;
        this.selection = selection;
        this.mode = mode;
        this.selectionArgs = selectionArgs;
    }

    @Override
    public final void run() {
        CallLogViewModel viewModel = this.viewModel;
        String s1 = selection;
        int mode = this.mode;
        Uri uri;

        switch (mode) {
            case 20:
                MenuSettingsLoader menuSettings = MenuSettingsLoader.getInstance();
                if (!menuSettings.isMenuItemVisible(EvrizoApplication.Companion.getInstance2(), "menu_voicemail")) {
                    // The extra filter is joined to the caller's selection with AND. For example,
                    // "contactId = ?" becomes "contactId = ? AND hidden is not '1'", and a null
                    // selection becomes just "hidden is not '1'".
                    s1 = (TextUtils.isEmpty(s1) ? "hidden is not '1'" : (s1 + " AND hidden is not '1'"));
                }
                uri = ContactsProvider.missedCallsUri;
                Cursor cursor = EvrizoApplication.Companion.getInstance2().getContentResolver().query(uri, null, s1, this.selectionArgs, null);
                ArrayList<CallLogItem> logs = CallLogViewModel.buildLogs(viewModel, cursor);
                viewModel.logs.postValue(logs);
                return;

            default:
                String updatedSelection;
                // When voicemail is shown, voicemail rows are excluded from the history; when it
                // is hidden, rows flagged hidden are dropped instead.
                if (MenuSettingsLoader.getInstance().isMenuItemVisible(EvrizoApplication.Companion.getInstance2(), "menu_voicemail")) {
                    updatedSelection = TextUtils.isEmpty(s1) ? "itemType NOT IN ('VOICEMAIL')" : (s1 + " AND itemType NOT IN ('VOICEMAIL')");
                } else {
                    updatedSelection = TextUtils.isEmpty(s1) ? "hidden is not '1'" : (s1 + " AND hidden is not '1'");
                }
				Cursor commHistCursor = EvrizoApplication.Companion.getInstance2().getContentResolver().query(ContactsProvider.historyUri, null, updatedSelection, this.selectionArgs, null);
                viewModel.logs.postValue(CallLogViewModel.buildLogs(viewModel, commHistCursor));
                break;

            case 21:
                Cursor voicemailCursor;
                // While loading is true, the task reads the voicemails URI and adds no filter.
                // Otherwise the inbox URI it reads depends on whether the voicemail menu item is
                // visible.
                if (viewModel.loading) {
                    voicemailCursor = EvrizoApplication.Companion.getInstance2().getContentResolver().query(ContactsProvider.voicemailsUri, null, s1, this.selectionArgs, null);
                } else if (!MenuSettingsLoader.getInstance().isMenuItemVisible(EvrizoApplication.Companion.getInstance2(), "menu_voicemail")) {
                    voicemailCursor = EvrizoApplication.Companion.getInstance2().getContentResolver().query(ContactsProvider.inboxUri, null, s1, this.selectionArgs, null);
                } else {
                    voicemailCursor = EvrizoApplication.Companion.getInstance2().getContentResolver().query(ContactsProvider.inboxNoVoicemailUri, null, s1, this.selectionArgs, null);
                }
                viewModel.logs.postValue(CallLogViewModel.buildLogs(viewModel, voicemailCursor));
                break;
        }
    }
}
