package recording

import com.evrizo.mobile.android.rx.services.calls.model.CallRecordingsDTO
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * Loads the recordings once per subscription: emits the server's answer and completes, or fails
 * with the request's VolleyError.
 */
class RecordingsOnSubscribe(private val repository: RecordingsRepository) : ObservableOnSubscribe<CallRecordingsDTO> {
    override fun subscribe(emitter: ObservableEmitter<CallRecordingsDTO>) {
        repository.getRecordings({ response ->
            if (!emitter.isDisposed) {
                emitter.onNext(response)
                emitter.onComplete()
            }
        }, { error -> emitter.tryOnError(error) })
    }
}
