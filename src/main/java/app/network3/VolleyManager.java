package app.network3;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.a_2;
import com.android.volley.toolbox.b_2;
import com.android.volley.toolbox.e_2;
import com.android.volley.toolbox.f;
import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.EvrizoApplication;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class VolleyManager {
    public static VolleyManager instance;
    public final Context context;
    public w5.f requestQueue;

    public VolleyManager(Context context) {
        this.context = context;
        // requestQueue is still null here, so createRequestQueue always builds a new queue.
        requestQueue = createRequestQueue();
    }

    /**
     * The Context given on the first call is kept for as long as the static instance lives.
     * Contexts passed later are ignored.
     */
    public static synchronized VolleyManager getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyManager(context);
        }
        return instance;
    }

    public static int getStatusCode(VolleyError error) {
        if (error != null) {
            w5.e_2 response = error.networkResponse;
            if (response != null) {
                return response.a;
            }
        }
        // Returns 0 when there is no error or no network response.
        return 0;
    }

    public static String getErrorMessage(VolleyError error) {
        if (error == null) return "";

        w5.e_2 response = error.networkResponse;
        String str = "";
        if (response != null) {
            byte[] e1 = response.b;
            if (e1 != null) {
                try {
                    str = new String(e1, f.b("ISO-8859-1", response.c));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        // Body text takes priority. The cause's message is used only when the body is missing or
        // empty, and that message may itself be null.
        if (TextUtils.isEmpty(str)) {
            if (error.getCause() != null) {
                str = error.getCause().getMessage();
            }
        }

        return str;
    }

    public final w5.f createRequestQueue() {
        // The null check means repeated calls return the same queue instead of starting another
        // one.
        if (this.requestQueue == null) {

            File cacheDir = new File(context.getCacheDir(), "volley");
            // The result of mkdir is ignored, and an existing directory is simply reused.
            cacheDir.mkdir();

            e_2 cache = new e_2(cacheDir);
            a_2 stack = new OkHttpStack();

            OfflineAwareNetwork network = new OfflineAwareNetwork(stack);
            this.requestQueue = new w5.f(cache, network);
            this.requestQueue.c();
        }
        return requestQueue;
    }

    /**
     * Answers with a not-modified response built from the cached entry while the network is not validated.
     */
    public static final class OfflineAwareNetwork extends b_2 {

        public OfflineAwareNetwork(a_2 httpStack) {
            super(httpStack);
        }

        @Override
        public final w5.e_2 a(Request<?> request) throws VolleyError {
            // While the network is not validated, every request is answered with a 304 and never
            // touches the network.
            if (!AppUtils.isNetworkValidated(EvrizoApplication.MainThread.getInstance())) {
                if (request.getCacheEntry() != null) {
                    return new w5.e_2(304,
                            request.getCacheEntry().a,
                            true,
                            request.getCacheEntry().h);
                } else {
                    ArrayList<w5.c_2> headers = new ArrayList<>();
                    // Without a cached entry, the 304 carries a null body. GsonBodyRequest,
                    // StringBodyRequest and TypedJsonRequest turn that into an error result.
                    return new w5.e_2(304,
                            null,
                            true,
                            headers);
                }

            }
            return super.a(request);
        }
    }
}
