package com.evrizo.engine.sdk.async;

/**
 * Starts an engine request; returns the engine's handle for it.
 */
public interface AsyncExecution<T> {

    Object execute();
}
