/*
 * Bridges Volley request callbacks into an RxJava ObservableEmitter, serving as both the success
 * and the error listener. A success response is treated as a JSON object. If it has a
 * "diversion-number" entry, that string is emitted once, and the stream then completes either way.
 * Errors are passed to tryOnError. responseType picks a switch branch, but every branch in both
 * callbacks does the same thing.
 */
package app.network2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class VolleyResponseAdapter implements Response.Listener, Response.ErrorListener {
    public final int responseType;
    public final ObservableEmitter emitter;

    public VolleyResponseAdapter(ObservableEmitter emitter, int i) {
        this.responseType = i;
        this.emitter = emitter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.responseType) {
            case 1:
                if (error != null) {
                    // tryOnError does not report the error as undeliverable when the emitter is
                    // already disposed or terminated; a null error leaves the stream open.
                    this.emitter.tryOnError(error);
                    break;
                }
                break;
            case 3:
                if (error != null) {
                    this.emitter.tryOnError(error);
                    break;
                }
                break;
            default:
                if (error != null) {
                    this.emitter.tryOnError(error);
                    break;
                }
                break;
        }
    }

    @Override
    public void onResponse(Object obj) {
        // The cast expects a JSONObject and throws ClassCastException for any other type; a null
        // response skips emission but still completes.
        JSONObject response = (JSONObject) obj;
        try {
            switch (this.responseType) {
                case 0: {
                    ObservableEmitter emitter = this.emitter;
                    if (response != null && response.has("diversion-number")) {
                        emitter.onNext(response.getString("diversion-number"));
                    }
                    // Completion happens even when no number was found, so subscribers then see an
                    // empty, completed stream.
                    emitter.onComplete();
                    return;
                }
                case 2: {
                    ObservableEmitter emitter = this.emitter;
                    if (response != null && response.has("diversion-number")) {
                        emitter.onNext(response.getString("diversion-number"));
                    }
                    emitter.onComplete();
                    return;
                }
                default: {
                    ObservableEmitter emitter = this.emitter;
                    if (response != null && response.has("diversion-number")) {
                        emitter.onNext(response.getString("diversion-number"));
                    }
                    emitter.onComplete();
                    return;
                }
            }
        } catch (JSONException e) {
            // sneakyThrow never returns; writing throw here only satisfies the compiler, and the
            // JSONException propagates unwrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown
        // unchanged.
        throw (T) thrown;
    }
}
