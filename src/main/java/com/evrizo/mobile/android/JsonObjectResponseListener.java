/*
 * Volley success listener for JSON object replies with an empty callback, so the reply goes
 * unused.
 */
package com.evrizo.mobile.android;

import com.android.volley.Response;

import org.json.JSONObject;

public final class JsonObjectResponseListener implements Response.Listener<JSONObject> {
    @Override
    public final void onResponse(final JSONObject response) {
        // The response is ignored.
    }
}
