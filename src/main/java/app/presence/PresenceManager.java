/*
 * Sends presence updates for a contact to the server and copies the reply into the local contacts
 * provider. buildPresenceUri derives the endpoint from the contacts-info URL, createPresenceJson
 * assembles the request body from optional fields, and performNetworkRequest issues a PUT through
 * the app's Volley queue. On a non-null response the presence values are written to the contact's
 * row through the ContentResolver before the callback's onSuccess runs.
 */
package app.presence;

import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.ApiUrls;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.providers.ContactsProvider;

import app.contacts.ContactSyncHelper;
import logging.Logger2;
import app.network3.HeadersJsonObjectRequest;
import app.network3.VolleyManager;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class PresenceManager {
    /**
     * Set by the first getInstance call and returned by every later call; it is null before then.
     */
    public static PresenceManager instance;

    public static Uri buildPresenceUri(String str) {
        Uri contactsInfoUrl = ApiUrls.contactsInfoUrl();
        // A missing base URL or a null or empty id returns null instead of a partial URL, so
        // callers must check the result; for id "42" the path gains "/42/presence".
        if (contactsInfoUrl == null || TextUtils.isEmpty(str)) {
            return null;
        }
        return contactsInfoUrl.buildUpon().appendPath(str).appendPath("presence").build();
    }

    public static JSONObject createPresenceJson(String activityId, String role, String note, String expiration, Boolean available) {
        JSONObject json = new JSONObject();
        try {
            // expiration and available are written only inside the activity object, so they are
            // dropped when activityId is null; for example (null, "admin", "away", "x", true)
            // gives {"note":"away","role":"admin"}.
            if (activityId != null) {
                JSONObject activity = new JSONObject();
                activity.put("id", activityId);
                if (expiration != null) {
                    activity.put("expiration", expiration);
                }
                if (available != null) {
                    activity.put("available", available);
                }
                json.put("activity", activity);
            }
            if (note != null) {
                json.put("note", note);
            }
            if (role != null) {
                json.put("role", role);
            }
        } catch (JSONException e) {
            // A JSON error is logged, and the object is returned with whatever fields were put
            // before the failure, instead of an exception being thrown.
            Logger2.error("PresenceManager", "createJSON Exception : " + Log.getStackTraceString(e));
        }
        return json;
    }

    public static PresenceManager getInstance() {
        if (instance == null) {
            PresenceManager presenceManager = new PresenceManager();
            TimeUnit.SECONDS.toMillis(20);
            new HashMap();
            new ConcurrentHashMap();
            instance = presenceManager;
        }
        return instance;
    }

    /**
     * The body is logged before sending. Exactly one of onSuccess or onFailure runs for each
     * request.
     */
    public static void performNetworkRequest(String url, String contactId, JSONObject body, PresenceCallback presenceCallback) {
        Logger2.log(Log.DEBUG, "PresenceManager", "performNetworkRequest : jsonBody : " + body.toString() + " contactId : " + contactId);
        HeadersJsonObjectRequest headersJsonObjectRequest = new HeadersJsonObjectRequest(Request.Method.PUT, url, body, new Response.Listener() {
            @Override
            public final void onResponse(Object obj) {
                JSONObject response = (JSONObject) obj;
                Logger2.log(Log.DEBUG, "PresenceManager", "performNetworkRequest onResponse : " + response);
                if (response != null) {
                    JSONObject presence = response.optJSONObject("presence");
                    // Presence may arrive wrapped under a "presence" key or as the top-level
                    // object; both forms are handed to presenceValues.
                    if (presence == null) {
                        presence = response;
                    }
                    ContentValues presenceValues = ContactSyncHelper.presenceValues(presence);
                    // When presenceValues returns null the row is left untouched, but onSuccess
                    // still runs.
                    if (presenceValues != null) {
                        EvrizoApplication evrizoApplication = EvrizoApplication.instance;
                        // The row to update is addressed by appending contactId to the provider's
                        // contacts URI.
                        EvrizoApplication.MainThread.getInstance2().getContentResolver().update(Uri.withAppendedPath(ContactsProvider.contactsUri, contactId), presenceValues, null, null);
                    }
                    presenceCallback.onSuccess();
                    return;
                }
                // A null response body counts as failure, and no row is updated.
                presenceCallback.onFailure();
            }
        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError volleyError) {
                Logger2.warn("PresenceManager", "performNetworkRequest onErrorResponse : " + VolleyManager.getErrorMessage(volleyError));
                presenceCallback.onFailure();
            }
        });
        EvrizoApplication evrizoApplication = EvrizoApplication.instance;
        // The request is only queued here; the listeners above run later, once Volley delivers a
        // response or an error.
        EvrizoApplication.MainThread.getInstance2().getVolleyManager().createRequestQueue().add(headersJsonObjectRequest);
    }
}
