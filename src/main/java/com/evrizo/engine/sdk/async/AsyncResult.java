package com.evrizo.engine.sdk.async;

/**
 * Value of a finished engine request together with the engine's result code.
 */
public interface AsyncResult<T> {

    T getResult();

    int getResultCode();
}
