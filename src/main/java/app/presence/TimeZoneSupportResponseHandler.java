/*
 * Stores HasTimeZones as true in MobileConfig on any successful Volley response; only the arrival
 * counts, and the JSON content is not inspected.
 */
package app.presence;

import com.android.volley.Response;
import com.evrizo.mobile.android.MobileConfig;

import org.json.JSONObject;

public final class TimeZoneSupportResponseHandler implements Response.Listener {
    @Override
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.HasTimeZones, true);
    }
}
