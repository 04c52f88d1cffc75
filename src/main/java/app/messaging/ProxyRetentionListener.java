/*
 * Success listener that stores the retention value given at construction under proxy_retention in
 * the shared messaging preferences, ignoring the result object.
 */
package app.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import k8.g_2;

public final class ProxyRetentionListener implements g_2 {
    public final Context context;
    public final boolean retention;

    public ProxyRetentionListener(Context context, boolean retention) {
        this.context = context;
        this.retention = retention;
    }

    @Override // k8.g_2
    public final void onSuccess(Object obj) {
        Context context = this.context;
        boolean retention = this.retention;
        Void result = (Void) obj;
        SharedPreferences preferences = MessagingPrefs.getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // Each success overwrites the earlier value; nothing is written on failure, since only
        // onSuccess is handled.
        editor.putBoolean("proxy_retention", retention);
        editor.apply();
    }
}
