package app.recording;

import com.evrizo.mobile.android.rx.services.calls.model.CallRecordingDTO;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the given actions on one call recording when subscribed. Each server answer is emitted;
 * the stream completes after the last answer, or fails with the first VolleyError (a 409 is
 * retried by the caller's retry handler).
 */
public final class RecordingActionSource implements ObservableOnSubscribe<Object> {
    public final RecordingService service;
    public final String callItemId;
    public final CallRecordingDTO.CallReordingActions[] actions;

    public RecordingActionSource(RecordingService service, String callItemId, CallRecordingDTO.CallReordingActions[] actions) {
        this.service = service;
        this.callItemId = callItemId;
        this.actions = actions;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        if (actions.length == 0) {
            emitter.onComplete();
            return;
        }
        AtomicInteger pending = new AtomicInteger(actions.length);
        for (CallRecordingDTO.CallReordingActions action : actions) {
            service.performAction(callItemId, action, response -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(response);
                    if (pending.decrementAndGet() == 0) {
                        emitter.onComplete();
                    }
                }
            }, emitter::tryOnError);
        }
    }
}
