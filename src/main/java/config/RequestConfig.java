package config;

/**
 * Cache lifetimes, in milliseconds, that an ApiClient gives its cached requests.
 */
public class RequestConfig {
    public long softTtl;
    public long hardTtl;
}
