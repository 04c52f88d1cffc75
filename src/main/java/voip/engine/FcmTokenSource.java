package voip.engine;

import com.google.firebase.messaging.FirebaseMessaging;

import reactive.RxEmitter;
import reactive.ResultSource;

/**
 * Each subscription starts a new token fetch. It emits at most one prefixed token, then completes.
 */
public final class FcmTokenSource implements ResultSource<String> {
    @Override
    public final void subscribe(RxEmitter<String> emitter) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new FcmTokenEmitter(emitter));
    }
}
