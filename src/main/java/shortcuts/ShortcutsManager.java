/*
 * Supplies the shared API client for shortcut requests and the URIs those requests target.
 * getInstance creates one instance lazily from a default request config and a new Volley queue,
 * and returns it on later calls. ShortcutsUris derives every shortcut URL from the server address,
 * user domain and user name in ApiUrls.
 */
package shortcuts;

import android.content.ContextWrapper;
import android.net.Uri;
import android.text.TextUtils;

import com.evrizo.mobile.android.ApiUrls;
import com.evrizo.mobile.android.MobileConfig;

import api.ApiClient;
import api.DefaultRequestConfig;

import java.util.concurrent.TimeUnit;

import com.android.volley.RequestQueue;

import config.RequestConfig;

import app.network3.VolleyManager;

public final class ShortcutsManager extends ApiClient {
    public static ShortcutsManager instance;

    public static com.android.volley.DefaultRetryPolicy createRetryPolicy(ShortcutsManager manager) {
        // The policy gives each attempt a 30000 ms timeout, allows zero retries and uses a backoff
        // multiplier of 1.0, so a request is sent once.
        int timeoutMs = (int) TimeUnit.SECONDS.toMillis(30L);

        return new com.android.volley.DefaultRetryPolicy(timeoutMs,
                0,
                1.0f);
    }

    public static ShortcutsManager getInstance(ContextWrapper context) {
        if (instance == null) {
            MobileConfig.getInstance().getString(MobileConfig.Keys.UserName, "");
            MobileConfig.getInstance().getString(MobileConfig.Keys.UserDomain, "");
            MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, "");
            MobileConfig.getInstance().getString(MobileConfig.Keys.ServerAddress, "");

            RequestConfig requestConfig = new DefaultRequestConfig();

            RequestQueue requestQueue = VolleyManager.getInstance(context).createRequestQueue();

            instance = new ShortcutsManager(requestConfig, requestQueue);
        }
        return instance;
    }

    public ShortcutsManager(RequestConfig config, RequestQueue requestQueue) {
        super(config, requestQueue);
    }

    public static final class ShortcutsUris {

        public static Uri getShortcutsBaseUri() {
            // Returns null unless domain, server address and ticket are all non-empty. The user
            // name is not part of this check.
            if (TextUtils.isEmpty(ApiUrls.userDomain()) || TextUtils.isEmpty(ApiUrls.serverAddress()) || TextUtils.isEmpty(ApiUrls.ticket()))
                return null;
            // For server S, domain D and user U this yields S/api/presence/shortcut/D/U?jsonver=2,
            // with each segment percent-encoded by appendPath.
            return Uri.parse(ApiUrls.serverAddress() + "/api/presence/shortcut/")
                    .buildUpon()
                    .appendPath(ApiUrls.userDomain())
                    .appendPath(ApiUrls.userName())
                    .appendQueryParameter("jsonver", "2")
                    .build();
        }

        public static Uri buildShortcutUri(String id) {
            Uri shortcutsUri = getShortcutsBaseUri();
            // The id is appended after the user segment, giving
            // S/api/presence/shortcut/D/U/ID?jsonver=2. A null base yields Uri.EMPTY.
            return shortcutsUri == null ? Uri.EMPTY : shortcutsUri
                    .buildUpon()
                    .appendPath(id)
                    .build();

        }
    }
}
