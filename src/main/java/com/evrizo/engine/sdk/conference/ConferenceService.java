package com.evrizo.engine.sdk.conference;

/**
 * The engine's conference (meeting) service.
 */
public interface ConferenceService {
}
