package callback;

import com.android.volley.Response;

/**
 * The server accepted the callback request: the phone is about to ring.
 */
public final class CallbackResponseListener implements Response.Listener {
    public final CallbackRequester requester;

    public CallbackResponseListener(CallbackRequester requester) {
        this.requester = requester;
    }

    @Override
    public final void onResponse(Object response) {
        requester.sendResult(true, null);
    }
}
