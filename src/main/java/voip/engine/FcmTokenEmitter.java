/*
 * Bridges a Firebase token task into an RxJava emitter. On success it emits one prefixed token
 * string, and in every case it then completes, so a failed fetch yields an empty stream rather
 * than an error.
 */
package voip.engine;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FcmTokenEmitter implements OnCompleteListener<String> {
    public final ObservableEmitter<String> emitter;

    public FcmTokenEmitter(ObservableEmitter<String> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            // Token "t" becomes "fcm:com.evrizo.mobile.android.tele2/t".
            emitter.onNext("fcm:com.evrizo.mobile.android.tele2/" + task.getResult());
        }
        emitter.onComplete();
    }
}
