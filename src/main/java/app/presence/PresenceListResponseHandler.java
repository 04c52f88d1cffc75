/*
 * Parses a successful Volley response body as a presence list and reports it to the
 * PresenceListCallback, calling onSuccess first and then onPresenceList; it writes nothing to any
 * cache.
 */
package app.presence;

import com.android.volley.Response;
import com.evrizo.mobile.android.presence.PresenceJson;

import java.util.ArrayList;

public final class PresenceListResponseHandler implements Response.Listener {
    public final PresenceListCallback listener;

    public PresenceListResponseHandler(PresenceListCallback presenceListCallback) {
        this.listener = presenceListCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        ArrayList parsePresenceList = PresenceJson.parsePresenceList((String) obj);
        this.listener.onSuccess();
        this.listener.onPresenceList(parsePresenceList);
    }
}
