package app.calllog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.network3.VolleyManager;
import logging.Logger2;

/**
 * Error listener of the call-log delete request. It only logs: the sync task waits on the
 * request's future, which times out when no answer comes, and handles that as a failed delete.
 */
public final class DeleteRequestCallback implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
        Logger2.warn("CommHistorySyncService", "delete request failed: "
                + VolleyManager.getStatusCode(error) + " " + VolleyManager.getErrorMessage(error));
    }
}
