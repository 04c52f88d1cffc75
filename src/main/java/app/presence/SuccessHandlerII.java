/*
 * Passes a successful Volley response on to the DeleteCallback as a bare onSuccess call; the
 * response string itself is never parsed or forwarded.
 */
package app.presence;

import com.android.volley.Response;
import com.evrizo.mobile.android.ui.fragments.SchedulePresenceFragment;

public final class SuccessHandlerII implements Response.Listener {
    public final SchedulePresenceFragment.DeleteCallback listener;

    public SuccessHandlerII(SchedulePresenceFragment.DeleteCallback deleteCallback) {
        this.listener = deleteCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        this.listener.onSuccess();
    }
}
