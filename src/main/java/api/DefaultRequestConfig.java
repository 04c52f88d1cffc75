package api;

import config.RequestConfig;

/**
 * Responses go stale after 3 minutes and are dropped from the cache after 24 hours.
 */
public class DefaultRequestConfig extends RequestConfig {
    public DefaultRequestConfig() {
        softTtl = 180 * 1000L;
        hardTtl = 60 * 60 * 24 * 1000L;
    }
}
