/*
 * Decides once whether notification delegation should be on and applies it on API level 29 or
 * higher. The manifest meta-data flag firebase_messaging_notification_delegation_enabled is read
 * with the GET_META_DATA flag, and delegation defaults to true when the package manager,
 * application info, bundle or key is missing, or the package is not found. The result goes to
 * NotificationDelegateTask, which stores proxy_notification_initialized.
 */
package app.messaging;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import k8.k_2;
import k8.m_2;

public final class NotificationDelegateHelper {
    public static void setUpNotificationDelegate(Context context) {
        // Once that flag is stored the method returns early, so the manifest is read again only if
        // no earlier run set it.
        if (MessagingPrefs.getPreferences(context).getBoolean("proxy_notification_initialized", false)) {
            return;
        }
        boolean delegationEnabled = true;
        try {
            Context applicationContext = context.getApplicationContext();
            PackageManager packageManager = applicationContext.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), 128);
                if (applicationInfo == null) {
                    delegationEnabled = true;
                } else {
                    BaseBundle bundle = applicationInfo.metaData;
                    if (bundle == null || !bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
                        delegationEnabled = true;
                    } else {
                        delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // The task runs synchronously on the calling thread, not on an executor.
        if (Build.VERSION.SDK_INT >= 29) {
            k_2 completionSource = new k_2<>();
            new NotificationDelegateTask(context, delegationEnabled, completionSource).run();
        } else {
            m_2.e(null);
        }
    }
}
