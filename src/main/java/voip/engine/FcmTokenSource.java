/*
 * Each subscription starts a new Firebase Messaging token request and hands its result to an
 * FcmTokenEmitter, which emits at most one value and then completes.
 */
package voip.engine;

import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class FcmTokenSource implements ObservableOnSubscribe<String> {
    @Override
    public final void subscribe(ObservableEmitter<String> emitter) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new FcmTokenEmitter(emitter));
    }
}
