/*
 * Loads the contact record and photo for a phone number off the main thread and shows them in an
 * ImageView, falling back to a given drawable. The combined-contact load runs on the RxJava io
 * scheduler and its results are delivered on the Android main thread, so the view is only touched
 * there. The subscription goes into the caller's CompositeDisposable, so clearing that container
 * cancels a pending load.
 */
package com.evrizo.mobile.android;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.evrizo.mobile.android.rx.services.contacts.CombinedContactLoader;
import com.evrizo.mobile.android.rx.services.contacts.model.CombinedContactInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class AvatarImages {

    public static void loadContactImage(String phoneNumber, ImageView imageView, @DrawableRes int defaultImage, CompositeDisposable track) {
        // A null or empty number does nothing: no load starts and the view keeps whatever image it
        // had.
        if (!TextUtils.isEmpty(phoneNumber)) {
            Context context = EvrizoApplication.Companion.getInstance();

            CombinedContactLoader.loadCombinedContact(context, phoneNumber, true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CombinedContactInfo>() {

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // With a null container the subscription is not tracked and runs until
                            // the load ends.
                            if (track != null)
                                track.add(disposable);
                        }

                        @Override
                        public void onNext(CombinedContactInfo contactInfo) {
                            // An image version of -1 or 0 counts as no picture, so the
                            // default drawable is shown instead of the bitmap.
                            if (contactInfo.contactDTO.getImage() != -1 && contactInfo.contactDTO.getImage() != 0)
                                imageView.setImageBitmap(contactInfo.bitmap);
                            else
                                imageView.setImageDrawable(imageView.getContext().getDrawable(defaultImage));

                            // Both calls ask for a redraw: invalidate marks the view at once, and
                            // postInvalidate queues one through the view's message loop.
                            imageView.invalidate();
                            imageView.postInvalidate();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the default drawable replaces the image, but only while
                            // the view still returns a context.
                            if (imageView.getContext() != null) {
                                imageView.setImageDrawable(imageView.getContext().getDrawable(defaultImage));
                                imageView.invalidate();
                                imageView.postInvalidate();
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }
}
