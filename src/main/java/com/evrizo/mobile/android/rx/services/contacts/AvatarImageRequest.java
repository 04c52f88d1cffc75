/*
 * Fetches a contact avatar as a Bitmap through Volley and rewrites its cache entry so that it
 * lives for the manager's hard TTL. AvatarRequestOnSubscribe creates it with its response and
 * error listeners, and parseNetworkResponse reads the TTL through that subscriber's manager, so
 * the manager's ttlConfig must be set before a response arrives.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Cache;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.ImageRequest;

import java.util.Map;

import com.android.volley.NetworkResponse;

public final class AvatarImageRequest extends ImageRequest {

    public final AvatarRequestOnSubscribe requestOnSubscribe;

    public AvatarImageRequest(AvatarRequestOnSubscribe requestOnSubscribe, String url, AvatarResponseListener listener, AvatarErrorListener errorListener) {
        // A max width and height of 0 mean the decoded bitmap is not scaled down; it is decoded as
        // ARGB_8888.
        super(url, listener, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, errorListener);
        this.requestOnSubscribe = requestOnSubscribe;
    }

    @Override
    public final Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        try {
            Response<Bitmap> parsedResult = super.parseNetworkResponse(response);
            // Failed decodes are returned untouched, and only a successful bitmap gets the
            // rewritten cache entry.
            if (parsedResult.error == null) {
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                Map<String, String> headers = response.headers;
                // With no usable cache headers, a fresh entry is created so that the avatar is
                // still cached.
                if (cacheEntry == null) {
                    cacheEntry = new Cache.Entry();
                }
                // both expiry times are set from the hard TTL
                long now = System.currentTimeMillis();
                // For example, with hardTtl = 60000 and now = 1000000, both expiry times become
                // 1060000, so the entry never enters a soft-expired refresh phase.
                long hardExpire = now + requestOnSubscribe.manager.ttlConfig.hardTtl;
                long softExpire = hardExpire;
                String headerValue;
                cacheEntry.data = response.data;
                cacheEntry.softTtl = hardExpire;
                cacheEntry.ttl = softExpire;
                headerValue = headers.get("Date");
                if (headerValue != null) {
                    cacheEntry.serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
                }
                headerValue = headers.get("Last-Modified");
                if (headerValue != null) {
                    cacheEntry.lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
                }
                // The whole header map is stored so that Volley can revalidate from the cached
                // entry.
                cacheEntry.responseHeaders = headers;
                // The decoded bitmap is kept, and only its cache entry is swapped.
                parsedResult = Response.success(parsedResult.result, cacheEntry);
            }
            return parsedResult;
        } catch (NullPointerException e) {
            // a response without data or headers is reported as a parse error
            return Response.error(new ParseError(e));
        }
    }
}
