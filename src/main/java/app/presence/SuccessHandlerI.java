/*
 * Volley success listener that ignores the response text and only tells the held DeleteCallback
 * that the request succeeded, passing no data along.
 */
package app.presence;

import com.android.volley.Response;
import com.evrizo.mobile.android.ui.fragments.SchedulePresenceFragment;

public final class SuccessHandlerI implements Response.Listener {
    public final SchedulePresenceFragment.DeleteCallback listener;

    public SuccessHandlerI(SchedulePresenceFragment.DeleteCallback deleteCallback) {
        this.listener = deleteCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        this.listener.onSuccess();
    }
}
