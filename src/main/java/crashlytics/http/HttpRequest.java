/*
 * Performs one HTTPS GET for Firebase Crashlytics. buildUrl turns the params map into a
 * URL-encoded query. execute then opens the connection with the headers stored through
 * addRequestProperty and reads the whole body as UTF-8. It returns the body with the status code
 * in an HttpResponse. Headers must be added before execute, which reads them while building the
 * request. The stream and the connection are released in finally, even when a step throws.
 */
package crashlytics.http;

import android.util.Log;

import androidx.compose.runtime.k1_2;

import network.HttpResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequest {

    public final String url;
    public final HashMap params;
    public final HashMap requestProperties;

    public HttpRequest(String str, HashMap map) {
        this.url = str;
        this.params = map;
        this.requestProperties = new HashMap();
    }

    /**
     * Keys are appended as given and only values are URL-encoded, with a null value becoming an
     * empty string. Entries follow HashMap iteration order, which is unspecified. When the URL has
     * no '?', it goes to k1_2.i with '?' and the query. Otherwise the query goes to k1_2.h,
     * prefixed with '&' unless the URL already ends with '&'.
     */
    public static String buildUrl(String str, HashMap map) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator it = map.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            sb.append((String) entry.getKey());
            sb.append("=");
            sb.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
        }
        while (it.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it.next();
            sb.append("&");
            sb.append((String) entry2.getKey());
            sb.append("=");
            sb.append(entry2.getValue() != null ? URLEncoder.encode((String) entry2.getValue(), "UTF-8") : "");
        }
        String string = sb.toString();
        // An empty map returns the URL unchanged.
        if (string.isEmpty()) {
            return str;
        }
        if (str.contains("?")) {
            return k1_2.h(str, !str.endsWith("&") ? "&".concat(string) : string);
        }
        return k1_2.i(str, "?", string);
    }

    public final HttpResponse execute() throws IOException {
        com.google.firebase.crashlytics.internal.concurrency.a_2.b();
        String body = null;
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        int responseCode;
        try {
            String strBuildUrl = buildUrl(this.url, this.params);
            String string = "GET Request URL: " + strBuildUrl;
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", string, null);
            }
            httpsURLConnection = (HttpsURLConnection) new URL(strBuildUrl).openConnection();
            // Both timeouts are 10000 ms, so a stalled server fails with an IOException after
            // about 10 seconds instead of blocking.
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            for (Map.Entry entry : (Set<Map.Entry>) this.requestProperties.entrySet()) {
                httpsURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            httpsURLConnection.connect();
            responseCode = httpsURLConnection.getResponseCode();
            // HttpsURLConnection throws IOException from getInputStream for status codes of 400
            // and above. Such responses therefore propagate as exceptions instead of reaching
            // HttpResponse.
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // Reads in 8192-char chunks until end of stream, appending only the i characters
                // each read filled.
                char[] cArr = new char[8192];
                StringBuilder sb = new StringBuilder();
                while (true) {
                    int i = bufferedReader.read(cArr);
                    if (i == -1) {
                        break;
                    }
                    sb.append(cArr, 0, i);
                }
                body = sb.toString();
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
        // body is null only when getInputStream returned null.
        return new HttpResponse(responseCode, body);
    }

    public final void addRequestProperty(String str, String str2) {
        this.requestProperties.put(str, str2);
    }
}
