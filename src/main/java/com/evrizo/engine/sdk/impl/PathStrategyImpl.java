package com.evrizo.engine.sdk.impl;

import com.evrizo.engine.PathStrategy;

/**
 * Tells the engine the directory for its user files.
 */
public class PathStrategyImpl extends PathStrategy {

    private final String userPath;

    public PathStrategyImpl(String userPath) {
        this.userPath = userPath;
    }

    @Override
    public String getUserPath() {
        return userPath;
    }
}
