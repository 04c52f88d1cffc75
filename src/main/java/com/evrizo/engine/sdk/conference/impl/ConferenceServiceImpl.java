package com.evrizo.engine.sdk.conference.impl;

import com.evrizo.engine.sdk.conference.ConferenceService;

/**
 * Adapts the engine's ConferenceService to the SDK interface.
 */
public final class ConferenceServiceImpl implements ConferenceService {

    private final com.evrizo.engine.ConferenceService service;

    public ConferenceServiceImpl(com.evrizo.engine.ConferenceService service) {
        this.service = service;
    }
}
