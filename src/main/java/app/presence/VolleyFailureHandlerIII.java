/*
 * Forwards a Volley failure to the PresenceListCallback as onFailure with the HTTP status code, or
 * 0 when the error or its network response is null.
 */
package app.presence;

import app.network3.VolleyManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyFailureHandlerIII implements Response.ErrorListener {
    public final PresenceListCallback listener;

    public VolleyFailureHandlerIII(PresenceListCallback presenceListCallback) {
        this.listener = presenceListCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int i = (volleyError == null || volleyError.networkResponse == null) ? 0 : volleyError.networkResponse.statusCode;
        VolleyManager.getErrorMessage(volleyError);
        this.listener.onFailure(i);
    }
}
