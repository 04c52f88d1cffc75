package com.evrizo.mobile.android

import android.app.Notification
import com.evrizo.mobile.android.rx.services.contacts.model.CombinedContactInfo
import com.evrizo.mobile.android.ui.ThemeHelper
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observer

/**
 * Sets the avatar of a loaded contact as the large icon of the message notification.
 *
 * @param builder the builder of the message notification
 * @param key the key under which the avatar is cached
 */
class ContactAvatarObserver(
    val builder: Notification.Builder,
    val key: String
) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
        // do nothing
    }

    override fun onNext(o: Any) {
        // The cast throws ClassCastException if the stream emits anything other than a
        // CombinedContactInfo, and onError ignores failures.
        o as CombinedContactInfo
        // Only contacts with an id other than -1 or 0 get an avatar
        if (o.contactDTO.id != "-1" && o.contactDTO.id != "0") {
            val bitmap = ThemeHelper.toCircleBitmap(o.bitmap)
            builder.setLargeIcon(bitmap)
            // The fixed id replaces any notification already posted under 123882 instead of adding
            // a second one.
            MessageNotifier.notificationManager.notify(123882, builder.build())
            // The circular bitmap is cached, not the raw contact bitmap.
            MessageNotifier.cacheAvatar(key, bitmap)
        }
    }

    override fun onError(e: Throwable) {
        // do nothing
    }

    override fun onComplete() {
        // do nothing
    }

}
