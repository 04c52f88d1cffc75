package com.evrizo.engine.sdk;

/**
 * Version of the engine.
 */
public interface Version {

    String GetApiVersion();
}
