/*
 * Stores HasTimeZones as false in MobileConfig on any Volley error, so every kind of failure
 * clears the flag alike.
 */
package app.presence;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.MobileConfig;

public final class TimeZoneSupportErrorHandler implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MobileConfig.getInstance().putBoolean(MobileConfig.Keys.HasTimeZones, false);
    }
}
