package com.evrizo.mobile.android

import android.app.NotificationManager

/** The application, for code outside any component, and its notification channels. */
object AppHolder {
    @JvmStatic
    val application: EvrizoApplication get() = EvrizoApplication.instance

    /** Drops a channel with the settings it was created with; the app creates it anew when it next notifies. */
    @JvmStatic
    fun deleteNotificationChannel(channelId: String) {
        application.getSystemService(NotificationManager::class.java)!!.deleteNotificationChannel(channelId)
    }
}
