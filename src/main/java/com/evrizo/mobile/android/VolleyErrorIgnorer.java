package com.evrizo.mobile.android;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Public class used for ignoring errors returned from Volley.
 */
public final class VolleyErrorIgnorer implements Response.ErrorListener {
    /**
     * Every Volley error is dropped here without logging or retry.
     */
    @Override
    public void onErrorResponse(final VolleyError error) {
        //ignore
    }
}
