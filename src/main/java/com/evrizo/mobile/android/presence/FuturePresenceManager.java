/*
 * Builds and sends presence requests for a user's scheduled presence against the contacts-info
 * API, using Volley through the application's VolleyManager. buildPresenceUri assembles the URL
 * that fetchFuturePresence sends, and responses reach callback handlers rather than being
 * returned. sendPresenceRequest takes a ready URL and method, and checkTimeZoneSupport probes a
 * server capability. The request methods are static; the singleton accessor returns an instance
 * that holds only two cached strings.
 */
package com.evrizo.mobile.android.presence;

import android.net.Uri;
import android.text.TextUtils;

import app.network3.HeadersJsonObjectRequest;
import app.network3.StringBodyRequest;
import app.network3.VolleyManager;
import app.presence.PresenceListCallback;
import app.presence.PresenceListResponseHandler;
import app.presence.TimeZoneSupportErrorHandler;
import app.presence.TimeZoneSupportResponseHandler;
import app.presence.VolleyFailureHandlerIII;

import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.ApiUrls;
import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.EvrizoApplication;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public final class FuturePresenceManager {

    public String cachedUserId = null;
    public String cachedEmail = null;


    /**
     * Wire strings for calendar sync outcomes; toString and equalsName both use these lowercase
     * hyphenated texts, not the constant names.
     */
    public enum EXCHANGE_SYNC_STATUSES {
        ExchangeSyncSuccessful("calendar-sync-successful"),
        ExchangeSyncFailed("calendar-sync-failed"),
        ExchangeSyncnotEnabled("calendar-sync-not-enabled"),
        ExchangeSyncCachedEventsOnly("calendar-sync-cached-events-only");

        private final String name;

        EXCHANGE_SYNC_STATUSES(final String s) {
            this.name = s;
        }

        /**
         * Exact, case-sensitive match against the wire text; null gives false instead of throwing.
         */
        public boolean equalsName(final String otherName) {
            if (otherName == null) {
                return false;
            }
            return this.name.equals(otherName);
        }

        public String toString() {
            return this.name;
        }
    }

    public static FuturePresenceManager instance = null;

    public static FuturePresenceManager getInstance() {
        if (instance == null) {
            instance = new FuturePresenceManager();
        }
        return instance;
    }


    /**
     * Clamps the start date, builds the URL with recurrence expansion on, and queues a GET whose
     * outcome goes to PresenceListResponseHandler or VolleyFailureHandlerIII, both built around
     * the callback.
     */
    public static void fetchFuturePresence(final String userId, final String municipalStartDate, final String municipalEndDate, final PresenceListCallback callback) {
        // A start date in the past is replaced by the current time.
        Date wasDate = AppUtils.parseIsoUtc(municipalStartDate);
        String effectiveStartDate = municipalStartDate;
        Calendar calendar2 = Calendar.getInstance();
        Date now = calendar2.getTime();
        // Compares against the device clock: a start an hour ago becomes the current time as ISO
        // UTC text, while a future start passes through unchanged. The end date is never adjusted.
        if (wasDate.before(now)) {
            effectiveStartDate = AppUtils.formatIsoUtc(now);
        }

        final Uri presenceUri_ = buildPresenceUri(userId, effectiveStartDate, municipalEndDate, null, true);
        // Without a contacts-info base URL the method returns quietly and the callback is never
        // called.
        if (presenceUri_ == null) {
            return;
        }
        final String url = presenceUri_.toString();
        // method 0 is GET
        final StringBodyRequest request = new StringBodyRequest(Request.Method.GET, url, new PresenceListResponseHandler(callback), new VolleyFailureHandlerIII(callback));
        EvrizoApplication.AppContextProvider.get().getVolleyManager().createRequestQueue().add(request);
    }

    /**
     * Sends jsonParams with the given Volley method. On success callback.onSuccess runs before the
     * body goes to PresenceJson.eventFromJson; on error the status code passed to onFailure is 0
     * when no HTTP response arrived.
     */
    public static void sendPresenceRequest(final String url, final int getOrPost, final JSONObject jsonParams, final PresenceJson presenceJson, final PresenceListCallback callback) {
        HeadersJsonObjectRequest request = new HeadersJsonObjectRequest(getOrPost, url, jsonParams,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonResponse) {
                        callback.onSuccess();
                        if (jsonResponse != null) {
                            PresenceJson.eventFromJson(jsonResponse);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                int statusCode = 0;
                if (error != null && error.networkResponse != null) {
                    statusCode = error.networkResponse.statusCode;
                }
                VolleyManager.getErrorMessage(error);
                callback.onFailure(statusCode);
            }
        });
        EvrizoApplication.AppContextProvider.get().getVolleyManager().createRequestQueue().add(request);
    }

    /**
     * Produces <contactsInfoV1Url>/<userDomain>/<userId>/presence[/<resourceString>], with path
     * segments encoded by Uri.Builder; empty or null strings add nothing. A null userId becomes
     * userName@userDomain. Example: no resource, start "S", no end and expandRecurrences true give
     * a path ending in presence with the query startDate=S&expandRecurrence=true.
     */
    public static Uri buildPresenceUri(String userId, String startDateIso, String endDateIso, String resourceString, boolean expandRecurrences) {
        userId = (userId == null ? (ApiUrls.userName() + "@" + ApiUrls.userDomain()) : userId);
        Uri presenceUri = null;
        Uri contactsInfoV1Url = ApiUrls.contactsInfoV1Url();
        Uri userLevel2Uri = (contactsInfoV1Url == null ? null : contactsInfoV1Url.buildUpon().appendPath(ApiUrls.userDomain()).build());
        // A null base URL makes the whole result null, which callers must handle.
        if (userLevel2Uri == null) return null;
        Uri.Builder builder = userLevel2Uri.buildUpon();
        builder.appendPath(userId);
        builder.appendPath("presence");
        if (!TextUtils.isEmpty(resourceString)) {
            builder.appendPath(resourceString);
        }
        if (!TextUtils.isEmpty(startDateIso)) {
            builder.appendQueryParameter("startDate", startDateIso);
        }
        if (!TextUtils.isEmpty(endDateIso)) {
            builder.appendQueryParameter("endDate", endDateIso);
        }
        if(expandRecurrences) {
            builder.appendQueryParameter("expandRecurrence","true");
        }

        presenceUri = builder.build();
        return presenceUri;
    }

    /**
     * Asks whether the server keeps scheduled presences in their time zones: a JSON answer to
     * <contactsInfoV1Url>/<userDomain>/timezones stores HasTimeZones true, any error false.
     */
    public static void checkTimeZoneSupport() {
        Uri contactsInfoV1Url = ApiUrls.contactsInfoV1Url();
        // No base URL means no request, so the stored HasTimeZones value stays as it was.
        if (contactsInfoV1Url == null) return;
        String url = contactsInfoV1Url.buildUpon().appendPath(ApiUrls.userDomain()).appendPath("timezones").build().toString();
        EvrizoApplication.AppContextProvider.get().getVolleyManager().createRequestQueue()
                .add(new HeadersJsonObjectRequest(Request.Method.GET, url, null, new TimeZoneSupportResponseHandler(), new TimeZoneSupportErrorHandler()));
    }
}
