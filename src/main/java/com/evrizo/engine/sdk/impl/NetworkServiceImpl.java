package com.evrizo.engine.sdk.impl;

import com.evrizo.engine.sdk.NetworkService;

/**
 * Adapts the engine's NetworkService to the SDK interface. Policies are mapped by value, which is
 * the same on both sides.
 */
public class NetworkServiceImpl implements NetworkService {

    private final com.evrizo.engine.NetworkService service;

    public NetworkServiceImpl(com.evrizo.engine.NetworkService service) {
        this.service = service;
    }

    @Override
    public void setNetworkPolicy(NetworkPolicy networkPolicy) {
        service.setNetworkPolicy(com.evrizo.engine.NetworkPolicy.swigToEnum(networkPolicy.getValue()));
    }
}
