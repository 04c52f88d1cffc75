package com.evrizo.engine.sdk.deviceactivation;

/**
 * What the engine needs to sign in an activated device: user, domain, ticket and the server's
 * base URL.
 */
public class DeviceActivationInfo {

    private final String userId;
    private final String domain;
    private final String ticket;
    private final String baseUrl;

    public DeviceActivationInfo(String userId, String domain, String ticket, String baseUrl) {
        this.userId = userId;
        this.domain = domain;
        this.ticket = ticket;
        this.baseUrl = baseUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getDomain() {
        return domain;
    }

    public String getTicket() {
        return ticket;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
