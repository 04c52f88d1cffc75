package voip.engine;

import reactive.RxEmitter;

import tasks.TaskCompleteListener;
import tasks.TaskResult;

public final class FcmTokenEmitter implements TaskCompleteListener<String> {
    public final RxEmitter<String> emitter;

    public FcmTokenEmitter(RxEmitter<String> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onComplete(TaskResult<String> task) {
        if (task.isSuccessful()) {
            // Token "t" becomes "fcm:com.evrizo.mobile.android.tele2/t".
            emitter.onNext("fcm:com.evrizo.mobile.android.tele2/" + task.getResult());
        }
        // A failed fetch emits nothing and completes without an error.
        emitter.onComplete();
    }
}
