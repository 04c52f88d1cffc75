package com.evrizo.engine.sdk.impl;

import com.evrizo.engine.sdk.Version;

/**
 * Adapts the engine's Version to the SDK interface.
 */
public class VersionImpl implements Version {

    private final com.evrizo.engine.Version version;

    public VersionImpl(com.evrizo.engine.Version version) {
        this.version = version;
    }

    @Override
    public String GetApiVersion() {
        return version.GetApiVersion();
    }
}
