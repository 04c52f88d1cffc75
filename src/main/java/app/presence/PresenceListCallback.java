/*
 * Result contract for a presence-list request: success, the parsed events, a failure with HTTP
 * status, or an error.
 */
package app.presence;

import com.evrizo.mobile.android.presence.PresenceEvent;

import java.util.ArrayList;

public interface PresenceListCallback {
    void onError();

    void onPresenceList(ArrayList<PresenceEvent> events);

    void onFailure(int statusCode);

    void onSuccess();
}
