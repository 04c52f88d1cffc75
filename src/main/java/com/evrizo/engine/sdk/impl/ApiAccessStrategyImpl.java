package com.evrizo.engine.sdk.impl;

import com.evrizo.engine.ApiAccessStrategy;

/**
 * Gives the engine the server and account it uses for API requests. Callers pass server address,
 * ticket, domain and user id, in that order.
 */
public class ApiAccessStrategyImpl extends ApiAccessStrategy {

    private final String server;
    private final String ticket;
    private final String domain;
    private final String userId;

    public ApiAccessStrategyImpl(String server, String ticket, String domain, String userId) {
        this.server = server;
        this.ticket = ticket;
        this.domain = domain;
        this.userId = userId;
    }

    @Override
    public String getDomain() {
        return domain;
    }

    @Override
    public String getServer() {
        return server;
    }

    @Override
    public String getTicket() {
        return ticket;
    }

    @Override
    public String getUserId() {
        return userId;
    }
}
