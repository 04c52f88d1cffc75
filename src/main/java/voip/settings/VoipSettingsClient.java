/*
 * Thin ApiClient subclass that passes its request config and Volley queue to the parent; its
 * Builder is empty.
 */
package voip.settings;

import config.RequestConfig;

import api.ApiClient;
import com.android.volley.RequestQueue;

public final class VoipSettingsClient extends ApiClient {

    public VoipSettingsClient(RequestConfig restConfig, RequestQueue networkSettings) {
        super(restConfig, networkSettings);
    }

    public final static class Builder {
    }
}
