/*
 * Handles a successful presence fetch: the raw body goes to a CacheWriteTask on the task pool,
 * together with this handler and so its userId. The body is then parsed on the current thread, and
 * the RefreshCallback gets onSuccess followed by onPresenceList with the parsed list.
 */
package app.presence;

import app.concurrent.TaskRunner;
import tasks.CacheWriteTask;

import com.android.volley.Response;
import com.evrizo.mobile.android.presence.PresenceJson;
import com.evrizo.mobile.android.ui.fragments.SchedulePresenceFragment;

import java.util.ArrayList;

public final class PresenceFetchResponseHandler implements Response.Listener {
    public final String userId;
    public final SchedulePresenceFragment.RefreshCallback listener;

    public PresenceFetchResponseHandler(String userId, SchedulePresenceFragment.RefreshCallback refreshCallback) {
        this.userId = userId;
        this.listener = refreshCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        String body = (String) obj;
        TaskRunner.executeOnPool(new CacheWriteTask(5, this, body));
        ArrayList parsePresenceList = PresenceJson.parsePresenceList(body);
        this.listener.onSuccess();
        this.listener.onPresenceList(parsePresenceList);
    }
}
