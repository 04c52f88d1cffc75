/*
 * Volley error listener that turns a failed request into an HTTP status code for the
 * DeleteCallback. The code is 0 when the error or its network response is null, so 0 means no HTTP
 * reply was received.
 */
package app.presence;

import app.network3.VolleyManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.ui.fragments.SchedulePresenceFragment;

public final class VolleyFailureHandlerI implements Response.ErrorListener {
    public final SchedulePresenceFragment.DeleteCallback listener;

    public VolleyFailureHandlerI(SchedulePresenceFragment.DeleteCallback deleteCallback) {
        this.listener = deleteCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int i = (volleyError == null || volleyError.networkResponse == null) ? 0 : volleyError.networkResponse.statusCode;
        VolleyManager.getErrorMessage(volleyError);
        this.listener.onFailure(i);
    }
}
