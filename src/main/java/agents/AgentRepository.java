/*
 * Talks to the ACD attendant group endpoint over the shared Volley queue. fetchGroups blocks the
 * calling thread on a RequestFuture, saves the raw answer to the file cache, then parses it.
 * fetchGroup and setLoggedIn are asynchronous and report through the callback interfaces. The
 * per-group URLs come from groupUri, which appends the group id, and for the login state also the
 * agent id, to ApiUrls.acdAttendantGroupUrl. fetchGroups uses that base URL as it is.
 */
package agents;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import com.evrizo.mobile.android.ApiUrls;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.FileCache;
import com.evrizo.mobile.android.groups.DistributionGroup;
import com.evrizo.mobile.android.groups.DistributionGroupParser;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.network3.HeadersJsonObjectRequest;
import app.network3.VolleyManager;

/**
 * ACD attendant groups of the user and their agents: the group list (cached in dist_groups.json),
 * one group with its agents, and an agent's login to a group.
 */
public final class AgentRepository {
    /**
     * getInstance creates it on the first call and returns the same object after that.
     */
    public static AgentRepository instance;

    public interface AgentStatusCallback {
        void onSuccess();

        void onFailure();
    }

    public interface GroupCallback {
        void onGroupLoaded(DistributionGroup group);

        void onFailure();
    }

    /**
     * Synchronized, so two threads calling at once cannot each create an instance.
     */
    public static synchronized AgentRepository getInstance() {
        if (instance == null) {
            instance = new AgentRepository();
        }
        return instance;
    }

    /**
     * Read on every call rather than kept, so each request goes to the queue VolleyManager holds
     * at that moment.
     */
    static com.android.volley.RequestQueue queue() {
        return VolleyManager.getInstance(EvrizoApplication.MainThread.getAppContext()).requestQueue;
    }

    static Uri groupUri(String groupId) {
        Uri base = ApiUrls.acdAttendantGroupUrl();
        // With no base URL the result is Uri.EMPTY and the group id is dropped. Otherwise the id
        // is added as an encoded path segment: base B and id 12 give B/12.
        return base == null ? Uri.EMPTY : base.buildUpon().appendPath(groupId).build();
    }

    /**
     * Blocking: fetches the user's groups, writes the answer to the cache file and returns the
     * parsed groups; null when the request fails.
     */
    public ArrayList<DistributionGroup> fetchGroups(Context context) {
        Uri url = ApiUrls.acdAttendantGroupUrl();
        // With no configured URL nothing is sent and the caller gets null, as for a failed
        // request.
        if (url == null) {
            return null;
        }
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        queue().add(new HeadersJsonObjectRequest(Request.Method.GET, url.toString(), null, future, future));
        try {
            // Waits at most 30 seconds. A timeout throws and lands in the catch below.
            JSONObject response = future.get(30, TimeUnit.SECONDS);
            // A null answer is stored and parsed as the empty string.
            String json = response == null ? "" : response.toString();
            // The cache is overwritten before parsing, so a body that then fails to parse still
            // replaces the cached copy.
            FileCache.getInstance(context).writeCacheFile("dist_groups.json", json);
            return DistributionGroupParser.parseGroups(json);
        } catch (Exception e) {
            // Timeout, interruption, a request error wrapped by the future and parse failures all
            // end here with null.
            return null;
        }
    }

    /**
     * Same blocking call and result as fetchGroups.
     */
    public ArrayList<DistributionGroup> loadAgents(Context context) {
        return fetchGroups(context);
    }

    /** Fetches one group with its agents; the flag is passed by callers and not sent. */
    public void fetchGroup(String groupId, String domain, Boolean refresh, final GroupCallback callback) {
        queue().add(new HeadersJsonObjectRequest(Request.Method.GET, groupUri(groupId).toString(), null,
                response -> {
                    try {
                        // An exception thrown by onGroupLoaded itself is caught too, so the
                        // callback can then also receive onFailure.
                        callback.onGroupLoaded(DistributionGroupParser.parseGroup(String.valueOf(response)));
                    } catch (Exception e) {
                        callback.onFailure();
                    }
                },
                error -> callback.onFailure()));
    }

    /**
     * domain is not sent. login and logout differ only in the loggedIn value.
     */
    public static void login(String groupId, String domain, String agentId, AgentStatusCallback callback) {
        setLoggedIn(groupId, agentId, true, callback);
    }

    public static void logout(String groupId, String domain, String agentId, AgentStatusCallback callback) {
        setLoggedIn(groupId, agentId, false, callback);
    }

    static void setLoggedIn(String groupId, String agentId, boolean loggedIn, final AgentStatusCallback callback) {
        // Example: group 7, agent a1, login gives groupUri("7")/a1?loggedIn=true.
        String url = groupUri(groupId).buildUpon().appendPath(agentId)
                .appendQueryParameter("loggedIn", String.valueOf(loggedIn)).build().toString();
        // The new state travels only in the query parameter. The PUT body is an empty JSON object.
        queue().add(new HeadersJsonObjectRequest(Request.Method.PUT, url, new JSONObject(),
                response -> callback.onSuccess(), error -> callback.onFailure()));
    }
}
