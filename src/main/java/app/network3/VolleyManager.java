/*
 * Builds and holds one process-wide Volley RequestQueue backed by a disk cache under the app's
 * cache directory and OkHttpStack, wrapped in OfflineAwareNetwork so requests made while offline
 * are answered from cache. getInstance creates it lazily, and the constructor starts the queue at
 * once. Two static helpers pull a status code and an error message out of a VolleyError.
 */
package app.network3;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpHeaderParser;
import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.EvrizoApplication;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class VolleyManager {
    public static VolleyManager instance;
    public final Context context;
    public com.android.volley.RequestQueue requestQueue;

    public VolleyManager(Context context) {
        this.context = context;
        requestQueue = createRequestQueue();
    }

    /**
     * Synchronized so concurrent first calls build one queue; the Context from the first call is
     * kept and later ones are ignored.
     */
    public static synchronized VolleyManager getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyManager(context);
        }
        return instance;
    }

    /**
     * Returns 0 when there is no HTTP response, as after a timeout or a failed connection.
     */
    public static int getStatusCode(VolleyError error) {
        if (error != null) {
            com.android.volley.NetworkResponse response = error.networkResponse;
            if (response != null) {
                return response.statusCode;
            }
        }
        return 0;
    }

    public static String getErrorMessage(VolleyError error) {
        if (error == null) return "";

        com.android.volley.NetworkResponse response = error.networkResponse;
        String str = "";
        if (response != null) {
            byte[] e1 = response.data;
            if (e1 != null) {
                try {
                    // Decoded with the Content-Type charset, or ISO-8859-1 when none is named.
                    str = new String(e1, HttpHeaderParser.parseCharset(response.headers, "ISO-8859-1"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        // With no body text the cause's message is used, which can be null; an error with neither
        // gives an empty string.
        if (TextUtils.isEmpty(str)) {
            if (error.getCause() != null) {
                str = error.getCause().getMessage();
            }
        }

        return str;
    }

    public final com.android.volley.RequestQueue createRequestQueue() {
        // Null on the call from the constructor, so one queue is built and started per manager;
        // later calls return it.
        if (this.requestQueue == null) {

            File cacheDir = new File(context.getCacheDir(), "volley");
            cacheDir.mkdir();

            // Default size cap of 5 MB; existing entries are loaded on the cache dispatcher's
            // thread after the queue starts.
            DiskBasedCache cache = new DiskBasedCache(cacheDir);
            BaseHttpStack stack = new OkHttpStack();

            OfflineAwareNetwork network = new OfflineAwareNetwork(stack);
            this.requestQueue = new com.android.volley.RequestQueue(cache, network);
            this.requestQueue.start();
        }
        return requestQueue;
    }

    /**
     * Answers with a not-modified response built from the cached entry while the network is not validated.
     */
    public static final class OfflineAwareNetwork extends BasicNetwork {

        public OfflineAwareNetwork(BaseHttpStack httpStack) {
            super(httpStack);
        }

        @Override
        public final com.android.volley.NetworkResponse performRequest(Request<?> request) throws VolleyError {
            // Offline, no request reaches the stack: a 304 marked not-modified and carrying the
            // cached bytes is returned. Volley then drops it for requests whose response was
            // already delivered, while TypedJsonRequest parses it again.
            if (!AppUtils.isNetworkValidated(EvrizoApplication.getInstance())) {
                if (request.getCacheEntry() != null) {
                    return new com.android.volley.NetworkResponse(304,
                            request.getCacheEntry().data,
                            true, 0,
                            request.getCacheEntry().allResponseHeaders);
                } else {
                    // Example: an offline GsonBodyRequest has no cache entry, gets this 304 with
                    // null data, and fails with an empty-message VolleyError.
                    ArrayList<com.android.volley.Header> headers = new ArrayList<>();
                    return new com.android.volley.NetworkResponse(304,
                            null,
                            true, 0,
                            headers);
                }

            }
            return super.performRequest(request);
        }
    }
}
