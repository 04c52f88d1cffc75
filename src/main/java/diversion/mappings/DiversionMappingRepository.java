/*
 * Supplies the process-wide repository for activity diversion mappings and builds their service
 * URL from ApiUrls. fetchMappings softly invalidates the cached copy of that URL and returns an
 * Observable backed by CachedDiversionMappingsFetch, which waits for the refreshed response before
 * completing. The fetch classes use this repository's requestQueue and ttlConfig.
 */
package diversion.mappings;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrizo.mobile.android.ApiUrls;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.rx.services.activitydiversionmapping.model.DiversionMappings;

import api.ApiClient;
import api.DefaultRequestConfig;
import config.RequestConfig;
import com.android.volley.RequestQueue;
import app.network3.VolleyManager;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

/**
 * Fetch diversion mappings from network
 */
public final class DiversionMappingRepository extends ApiClient {

    public static DiversionMappingRepository instance = null;

    public static DiversionMappingRepository getInstance(@NonNull final EvrizoApplication application) {
        // The instance is created lazily on the first call; later calls return the same instance
        // and ignore their application argument.
        if (instance == null) {
            final String userName = MobileConfig.getInstance().getString(MobileConfig.Keys.UserName, "");
            final String userDomain = MobileConfig.getInstance().getString(MobileConfig.Keys.UserDomain, "");
            final String ticket = MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, "");
            final String serviceAddress = MobileConfig.getInstance().getString(MobileConfig.Keys.ServerAddress, "");

            instance = new DiversionMappingRepository(new DefaultRequestConfig(), VolleyManager.getInstance(application).createRequestQueue());
        }
        return instance;
    }

    public DiversionMappingRepository(@NonNull final RequestConfig config, @NonNull final RequestQueue networkSettings) {
        super(config, networkSettings);
    }

    public ObservableCreate<DiversionMappings> fetchMappings() {
        final Uri uri = DiversionUrl.buildUrl();
        if (uri == null) {
            // With no URL, the Observable fails on subscribe instead of queuing a request.
            return new ObservableCreate<>(emitter -> emitter.onError(
                    new IllegalStateException("Diversion mapping URL is unavailable")));
        }
        final String url = uri.toString();
        // fullExpire false only marks the entry's soft TTL as expired, so Volley still serves the
        // cached mappings but also refetches them; this runs when fetchMappings is called, not on
        // subscribe.
        requestQueue.getCache().invalidate(url, false);
        return new ObservableCreate<>(new CachedDiversionMappingsFetch(this, url));
    }

    /**
     * Helper class to build diversion url
     */
    public static final class DiversionUrl {

        @Nullable
        public static Uri buildUrl() {
            final String userDomain = ApiUrls.userDomain();
            final String serverAddress = ApiUrls.serverAddress();
            final String ticket = ApiUrls.ticket();
            // isEmpty treats null and empty strings alike, so any of the three being unset yields
            // no URL.
            if (TextUtils.isEmpty(userDomain) || TextUtils.isEmpty(serverAddress) || TextUtils.isEmpty(ticket)) {
                return null;
            }

            // For example, server <server> gives
            // <server>/api/activitydiversionmapping/<domain>/<user>?jsonver=2, with the domain and
            // user name each encoded as a path segment.
            final Uri.Builder builder = Uri.parse(serverAddress + "/api/activitydiversionmapping/")
                    .buildUpon()
                    .appendPath(userDomain)
                    .appendPath(ApiUrls.userName())
                    .appendQueryParameter("jsonver", "2");

            return builder.build();
        }
    }
}
