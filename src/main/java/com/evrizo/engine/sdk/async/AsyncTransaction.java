package com.evrizo.engine.sdk.async;

import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.Future;

/**
 * A running engine request. Listeners added here are told its outcome once.
 */
public interface AsyncTransaction<T> extends Future<AsyncResult<T>> {

    void addListener(FutureCallback<AsyncResult<T>> callback);
}
