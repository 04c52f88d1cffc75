/*
 * Volley error listener whose callback ignores every error, so a failure has no effect.
 */
package com.evrizo.mobile.android;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
