/*
 * Turns a failed callback request into a direct call: the requester's number is dialed through
 * ACTION_CALL from the application context, and failure is then broadcast through
 * CallbackRequester. The reason wraps the Volley error text, or is the ActivityNotFoundException
 * when nothing can place the call.
 */
package callback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.call.FailedCallbackTryingDirectException;

/**
 * The callback request failed: the number is called directly; the outcome says which of the two
 * failed.
 */
public final class CallbackErrorListener implements Response.ErrorListener {
    public final CallbackRequester requester;

    public CallbackErrorListener(CallbackRequester requester) {
        this.requester = requester;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Intent call = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", requester.number, null));
        // Needed because the call is started from the application context rather than from an
        // activity.
        call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            EvrizoApplication.AppContextProvider.getInstance().startActivity(call);
            // Reached only if startActivity returned; a missing dialer skips to the catch.
            requester.sendResult(false, new FailedCallbackTryingDirectException(String.valueOf(error)));
        } catch (ActivityNotFoundException e) {
            requester.sendResult(false, e);
        }
    }
}
