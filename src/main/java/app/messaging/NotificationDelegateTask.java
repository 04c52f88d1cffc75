/*
 * Runnable that records that delegation setup ran and then turns the app's notification delegate
 * on or off through NotificationDelegation, according to the value chosen by
 * NotificationDelegateHelper.
 */
package app.messaging;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import j1.NotificationDelegation;
import k8.k_2;

public final class NotificationDelegateTask implements Runnable {
    public final k_2 completionSource;
    public final Context context;
    public final boolean delegationEnabled;

    public NotificationDelegateTask(Context context, boolean delegationEnabled, k_2 completionSource) {
        this.context = context;
        this.delegationEnabled = delegationEnabled;
        this.completionSource = completionSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            Context context = this.context;
            // When the calling uid is not the app's own uid the task logs and returns without
            // setting the flag, so the next setUpNotificationDelegate call tries again.
            if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                return;
            }
            SharedPreferences preferences = MessagingPrefs.getPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            // The flag is stored before the delegate changes, so a failure in the change below
            // does not cause a retry.
            editor.putBoolean("proxy_notification_initialized", true);
            editor.apply();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
            boolean enabled = this.delegationEnabled;
            // When disabling, the delegate is cleared only if it is the Google Play services
            // package; a delegate set to any other package is left as it is.
            if (enabled) {
                NotificationDelegation.enable(notificationManager);
            } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                NotificationDelegation.disable(notificationManager);
            }
        } finally {
            // The task is completed on every path, including failures.
            this.completionSource.d(null);
        }
    }
}
