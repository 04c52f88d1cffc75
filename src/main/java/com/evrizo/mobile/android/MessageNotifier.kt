package com.evrizo.mobile.android

import android.app.NotificationManager
import android.graphics.Bitmap
import android.util.LruCache

/** Posts the app's notifications and keeps the contact avatars shown in them, by key. */
object MessageNotifier {
    @JvmStatic
    val notificationManager: NotificationManager
        get() = EvrizoApplication.instance.getSystemService(NotificationManager::class.java)!!

    private val avatars = LruCache<String, Bitmap>(32)

    @JvmStatic
    fun cacheAvatar(key: String, avatar: Bitmap?) {
        if (avatar != null) avatars.put(key, avatar)
    }

    /** The avatar cached under key, or null. */
    @JvmStatic
    fun cachedAvatar(key: String): Bitmap? = avatars.get(key)
}
