/*
 * Serves as Volley's HTTP transport on top of OkHttp. executeRequest copies the URL, headers, tag,
 * method and body of a Volley request into an OkHttp request, runs it synchronously on the calling
 * dispatcher thread, and converts the status, headers and body stream back into a Volley
 * HttpResponse. buildRequestBody supplies the body for the methods that carry one.
 */
package app.network3;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.network.HttpClientHolder;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpStack extends BaseHttpStack {

    /**
     * OkHttp rejects a null body for POST, PUT and PATCH, so a request without a body sends an
     * empty one labelled with the request's content type.
     */
    public static RequestBody buildRequestBody(Request request) throws AuthFailureError {
        byte[] body = request.getBody();
        if (body == null) {
            return RequestBody.create(new byte[0], MediaType.parse(request.getBodyContentType()));
        }
        return RequestBody.create(body, MediaType.parse(request.getBodyContentType()));
    }

    @Override
    public final HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        // Derived from the shared client, so its connection pool and interceptors are reused; only
        // the three timeouts change, each set to the request's current retry-policy timeout.
        OkHttpClient client = HttpClientHolder.getClient().newBuilder()
                .connectTimeout(request.getTimeoutMs(), TimeUnit.MILLISECONDS)
                .readTimeout(request.getTimeoutMs(), TimeUnit.MILLISECONDS)
                .writeTimeout(request.getTimeoutMs(), TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder okHttpRequestBuilder = new okhttp3.Request.Builder();
        okHttpRequestBuilder.url(request.getUrl());

        Map<String, String> headers = request.getHeaders();
        for (final String name : headers.keySet()) {
            okHttpRequestBuilder.addHeader(name, headers.get(name));
        }
        // Volley's additional headers, such as its revalidation headers, are added after the
        // request's own; addHeader appends, so a name present in both maps is sent twice.
        for (final String name : additionalHeaders.keySet()) {
            okHttpRequestBuilder.addHeader(name, additionalHeaders.get(name));
        }

        okHttpRequestBuilder.tag(request.getTag());

        switch (request.getMethod()) {
            case Request.Method.GET:
                okHttpRequestBuilder.get();
                break;
            case Request.Method.DELETE:
                okHttpRequestBuilder.delete(buildRequestBody(request));
                break;
            case Request.Method.POST:
                okHttpRequestBuilder.post(buildRequestBody(request));
                break;
            case Request.Method.PUT:
                okHttpRequestBuilder.put(buildRequestBody(request));
                break;
            case Request.Method.HEAD:
                okHttpRequestBuilder.head();
                break;
            case Request.Method.OPTIONS:
                okHttpRequestBuilder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                okHttpRequestBuilder.method("TRACE", null);
                break;
            case Request.Method.PATCH:
                okHttpRequestBuilder.patch(buildRequestBody(request));
                break;
            // With a body this becomes a POST; without one no method is set and OkHttp's builder
            // defaults to GET.
            case Request.Method.DEPRECATED_GET_OR_POST: {
                byte[] postBody = request.getBody();
                if (postBody != null) {
                    okHttpRequestBuilder.post(RequestBody.create(MediaType.parse(request.getBodyContentType()), postBody));
                }
                break;
            }
            default:
                // An unsupported method escapes as IllegalStateException rather than IOException.
                throw new IllegalStateException("Unknown method type.");
        }

        okhttp3.Call okHttpCall = client.newCall(okHttpRequestBuilder.build());
        // Blocks until the response headers arrive; a connection failure or timeout throws
        // IOException, which Volley's BasicNetwork turns into a retry or an error.
        Response okHttpResponse = okHttpCall.execute();

        int code = okHttpResponse.code();

        ResponseBody body = okHttpResponse.body();
        // The body is left open because Volley reads and closes the stream after this method
        // returns.
        InputStream content = (body == null) ? null : body.byteStream();
        // OkHttp reports -1 when the length is unknown, as with chunked replies.
        int contentLength = (body == null) ? 0 : (int) body.contentLength();

        Headers headers1 = okHttpResponse.headers();
        List<com.android.volley.Header> headerList = new ArrayList<>();
        for (int i = 0, len = headers1.size(); i < len; i++) {
            String name = headers1.name(i), value = headers1.value(i);
            if (name != null) {
                headerList.add(new com.android.volley.Header(name, value));
            }
        }

        return new HttpResponse(code, headerList, contentLength, content);
    }
}
