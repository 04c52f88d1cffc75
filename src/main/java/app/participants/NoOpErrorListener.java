/*
 * Volley error callback that ignores every error: onErrorResponse has an empty body.
 */
package app.participants;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
