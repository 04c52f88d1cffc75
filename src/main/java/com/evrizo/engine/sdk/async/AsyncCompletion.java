package com.evrizo.engine.sdk.async;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Receives the outcome of an engine request: a result on success, a Throwable on failure.
 */
public interface AsyncCompletion<T> extends FutureCallback<AsyncResult<T>> {
}
