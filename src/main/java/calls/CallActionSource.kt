package calls

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * Runs one call action on each subscription: the server's answer is emitted and the stream
 * completes, or the VolleyError is passed on as the stream's error.
 */
class CallActionSource(private val service: CallsService, private val action: String, private val callId: String) :
    ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        service.performCallAction(callId, action, { response ->
            emitter.onNext(response)
            emitter.onComplete()
        }, { error -> emitter.onError(error) })
    }
}
