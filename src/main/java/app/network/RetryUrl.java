/*
 * Pairs a URL parsed from a string with a retry count; a malformed string makes the constructor
 * throw.
 */
package app.network;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public final class RetryUrl {
    public int retryCount = 0;
    public final URL url;

    public RetryUrl(String url, int retryCount) throws MalformedURLException {
        new ArrayList<>();
        this.url = new URL(url);
        this.retryCount = retryCount;
    }
}
