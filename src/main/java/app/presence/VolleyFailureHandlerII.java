/*
 * Reports a failed Volley request to the DeleteCallback as an HTTP status code. It passes 0 when
 * there is no error object or no network response, so 0 stands for no HTTP reply at all.
 */
package app.presence;

import app.network3.VolleyManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.ui.fragments.SchedulePresenceFragment;

public final class VolleyFailureHandlerII implements Response.ErrorListener {
    public final SchedulePresenceFragment.DeleteCallback listener;

    public VolleyFailureHandlerII(SchedulePresenceFragment.DeleteCallback deleteCallback) {
        this.listener = deleteCallback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int i = (volleyError == null || volleyError.networkResponse == null) ? 0 : volleyError.networkResponse.statusCode;
        VolleyManager.getErrorMessage(volleyError);
        this.listener.onFailure(i);
    }
}
