package app.recording;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.ApiUrls;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.rx.services.calls.model.CallRecordingDTO;

import app.network3.StringBodyRequest;

/**
 * Sends actions on a call recording (save, discard, pause, resume) to the calls API:
 * PUT {server}/api/calls/{domain}/{user}/recordings/{callItemId}?action=ACTION. One instance per
 * process.
 */
public final class RecordingService {
    private static RecordingService instance;

    public final Context context;

    private RecordingService(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized RecordingService getInstance(Context context) {
        if (instance == null) {
            instance = new RecordingService(context);
        }
        return instance;
    }

    /**
     * Queues the request. Without a configured server, domain or ticket the error listener is told
     * at once and nothing is sent.
     */
    public void performAction(String callItemId, CallRecordingDTO.CallReordingActions action,
                              Response.Listener<String> listener, Response.ErrorListener errorListener) {
        Uri callsUrl = ApiUrls.callsUrl();
        if (callsUrl == null) {
            errorListener.onErrorResponse(new VolleyError("calls API not configured"));
            return;
        }
        String url = callsUrl.buildUpon()
                .appendPath("recordings")
                .appendPath(callItemId)
                .appendQueryParameter("action", action.name())
                .build()
                .toString();
        EvrizoApplication.Companion.getInstance().getVolleyManager().requestQueue.add(
                new StringBodyRequest(Request.Method.PUT, url, listener, errorListener));
    }
}
