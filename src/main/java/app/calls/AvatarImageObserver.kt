/*
 * Avatar observer that adds the disposable to the holder and shows the ic_avatar placeholder on
 * subscribe, then casts each emitted value to Bitmap and sets it on the avatar view. Errors change
 * nothing, so the view keeps whatever it already shows.
 */
package app.calls

import android.graphics.Bitmap

import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.tele2.R

import io.reactivex.rxjava3.core.Observer

import io.reactivex.rxjava3.disposables.Disposable

class AvatarImageObserver(val holder: ContactViewHolder) :
    Observer<Any> {

    override fun onComplete() {
    }

    override fun onNext(obj: Any) {
        val avatar: Bitmap = obj as Bitmap
        holder.binding!!.avatarView.setImageBitmap(avatar)
    }

    override fun onError(e: Throwable) {
    }

    override fun onSubscribe(d: Disposable) {
        holder.disposables.add(d)
        holder.binding!!.avatarView.setImageDrawable(
                EvrizoApplication.MainThread.getInstance()
                    .getDrawable(R.drawable.ic_avatar)
        )
    }
}
