package app.calllog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.network3.VolleyManager;
import logging.Logger2;

/**
 * Error listener of the call-log page request. It only logs: the sync task waits on the request's
 * future, and its timeout is counted as an I/O error of the sync.
 */
public final class PagingRequestCallback implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
        Logger2.warn("Paging", "call log request failed: "
                + VolleyManager.getStatusCode(error) + " " + VolleyManager.getErrorMessage(error));
    }
}
