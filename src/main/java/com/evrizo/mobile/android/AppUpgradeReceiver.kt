/*
 * Runs after the app package is replaced by an update and aligns stored state with the new
 * install; every other action is ignored. It resets the contact sync defaults, deletes one old
 * notification channel, and deletes the VoIP calls channel only if that channel vibrates. It then
 * records the app version through MobileConfig's queue-then-flush path and marks onboarding as
 * shown.
 */
package com.evrizo.mobile.android

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evrizo.mobile.android.contacts.ContactsSyncUtil

/**
 * Receiver will be invoked if the manifest is declare the "MY_PACKAGE_REPLACED" for the app
 */
class AppUpgradeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_MY_PACKAGE_REPLACED == intent.action) {
            ContactsSyncUtil.initDefaultSyncStatus()
            val notificationManager = EvrizoApplication.instance.getSystemService(NotificationManager::class.java)
            AppHolder.deleteNotificationChannel("evrizo_app_notifications_with_sound_channel")
            val voipNotification = notificationManager!!.getNotificationChannel("evrizo_app_voip_calls_notifications")
            if (voipNotification != null && voipNotification.shouldVibrate()) {
                AppHolder.deleteNotificationChannel("evrizo_app_voip_calls_notifications")
            }
            // putPendingString only queues the value; it reaches the preferences when flush runs
            // on the next line.
            MobileConfig.getInstance().putPendingString(MobileConfig.Keys.AppVersion, "6.20.2.10440")
            MobileConfig.getInstance().flush()
            val preferences = EvrizoApplication.instance.getSharedPreferences(ONBOARDING_PREF_NAME, Context.MODE_PRIVATE)
            // The contains check leaves any existing value, true or false, untouched.
            if (!preferences.contains("app_on_board_shown")) {
                preferences.edit()
                    .putBoolean("app_on_board_shown", true)
                    .apply()
            }
        }
    }

    companion object {
        const val ONBOARDING_PREF_NAME = "onboarding_prefs"
    }
}
