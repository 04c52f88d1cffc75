/*
 * Shows a calling screen while it POSTs an empty JSON body to the intent's callback URL through
 * the app's Volley request queue. The header shows the intent's display name, or its number when
 * the name is empty. A successful response sets RESULT_OK and closes the screen. An error leaves
 * the screen open, with a failure message in place of the calling text.
 */
package com.evrizo.mobile.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.tele2.R;

import app.network3.HeadersJsonObjectRequest;

import org.json.JSONObject;

/**
 * Listening to a voicemail by a call: asks the server (the entry's click-to-call address, extra
 * "callbackUrl") to call the phone and play it, showing who left it meanwhile. Closes with
 * RESULT_OK once the server accepted the request.
 */
public class VoiceMailCallbackActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.MyActionbarTheme);
        setContentView(R.layout.calling);
        setInsets(findViewById(R.id.rootView));
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.voicemail));
        setSupportActionBar(toolbar);

        String callbackUrl = getIntent().getStringExtra("callbackUrl");
        // Without a URL there is nothing to request, so the screen closes at once with no result
        // set.
        if (TextUtils.isEmpty(callbackUrl)) {
            finish();
            return;
        }
        String name = getIntent().getStringExtra("displayname");
        ((TextView) findViewById(R.id.calling_name)).setText(TextUtils.isEmpty(name) ? getIntent().getStringExtra("number") : name);
        ((TextView) findViewById(R.id.calling_standby)).setText(getString(R.string.calling_message));
        // Kept in a local so the error listener can replace this text later.
        final TextView message = findViewById(R.id.calling_to_message);
        message.setText(getString(R.string.calling_to_message));

        HeadersJsonObjectRequest request = new HeadersJsonObjectRequest(Request.Method.POST, callbackUrl, new JSONObject(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        message.setText(R.string.calling_callback_failed);
                    }
                });
        // The request runs asynchronously. Both listeners are called after onCreate has returned,
        // so the screen is already drawn by then.
        EvrizoApplication.Companion.getInstance().getNetworkManager().requestQueue.add(request);
    }
}
