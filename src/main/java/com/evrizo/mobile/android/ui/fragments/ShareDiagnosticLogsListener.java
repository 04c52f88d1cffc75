/*
 * Shares diagnostic log files: it asks the application to prepare logs, turns every file in the
 * cache's logs directory into a content URI, and starts a send action carrying them plus a
 * diagnostics summary as text.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;

import androidx.core.content.FileProvider;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.FileEngineLogger;
import com.evrizo.mobile.android.EvrizoApplication;

import java.io.File;
import java.util.ArrayList;

public final class ShareDiagnosticLogsListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        EvrizoApplication.MainThread.getInstance2().prepareLogs();
        // Nothing is shared when the logger has no log directory path, or when listFiles returns
        // null because the logs directory is missing or unreadable.
        if (FileEngineLogger.getInstance().logDirPath != null) {
            File cachePath = EvrizoApplication.MainThread.getInstance2().getCacheDir();
            File dest = new File(cachePath, "logs");
            File[] logFiles = dest.listFiles();
            if (logFiles != null) {
                ArrayList<Uri> fileUris = new ArrayList<>();
                for (File file : logFiles) {
                    // The authority must match a FileProvider declared by the app, and each file
                    // must lie under its configured paths, or getUriForFile throws.
                    fileUris.add(FileProvider.getUriForFile(EvrizoApplication.MainThread.getInstance2(), "com.evrizo.mobile.android.tele2.fileprovider", file));
                }
                Intent sendIntent = new Intent();
                // One file uses SEND with a single stream; zero or several files use SEND_MULTIPLE
                // with the whole list.
                if (fileUris.size() == 1) {
                    sendIntent.setAction("android.intent.action.SEND");
                    sendIntent.putExtra("android.intent.extra.STREAM", (Parcelable) fileUris.get(0));
                } else {
                    sendIntent.setAction("android.intent.action.SEND_MULTIPLE");
                    sendIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", fileUris);
                }
                sendIntent.setType("text/plain");
                sendIntent.putExtra("android.intent.extra.SUBJECT", "Diagnostic logs");
                // Any failure while gathering diagnostics info leaves the message text empty
                // instead of aborting the share.
                String info = "";
                try {
                    info = AppUtils.getDiagnosticsInfo();
                } catch (Throwable ignored) {
                }
                sendIntent.putExtra("android.intent.extra.TEXT", info);
                // The receiver may read the content URIs.
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Needed because the activity is started from the application context, not from an
                // activity.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                EvrizoApplication.MainThread.getInstance2().startActivity(sendIntent);
            }
        }
    }
}
