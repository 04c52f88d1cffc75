/*
 * Bridges the engine's activation callback to an SDK AsyncCompletion. Each engine callback makes
 * exactly one call on the completion, and onFailure serves both failure and timeout.
 */
package com.evrizo.engine.sdk.deviceactivation.impl;

import com.evrizo.engine.DeviceActivationAsyncResult;
import com.evrizo.engine.DeviceActivationAsyncResultListener;
import com.evrizo.engine.sdk.async.AsyncCompletion;
import com.evrizo.engine.sdk.async.AsyncResult;
import com.evrizo.engine.sdk.async.impl.AsyncExceptionFactory;
import com.evrizo.engine.sdk.deviceactivation.DeviceActivationInfo;

/**
 * Adapts the engine's DeviceActivationAsyncResultListener to an AsyncCompletion: success yields the
 * activation info, failure and timeout an exception built from the result code.
 */
public final class DeviceActivationAsyncCompletion extends DeviceActivationAsyncResultListener {

    private AsyncCompletion<DeviceActivationInfo> transaction;

    public DeviceActivationAsyncCompletion(AsyncCompletion<DeviceActivationInfo> transaction) {
        this.transaction = transaction;
    }

    @Override
    public void onFailure(DeviceActivationAsyncResult result) {
        // Only the result code survives a failure; the engine's value is not read here.
        transaction.onFailure(AsyncExceptionFactory.fromResultCode(result.getResultCode()));
    }

    @Override
    public void onSuccess(DeviceActivationAsyncResult result) {
        // Unmarshalled and read once into finals, so the AsyncResult handed on holds fixed values
        // instead of reading the engine's result later.
        final DeviceActivationInfo info = DeviceActivationMarshaller.unmarshal(result.getValue());
        final int resultCode = result.getResultCode();
        transaction.onSuccess(new AsyncResult<DeviceActivationInfo>() {
            @Override
            public DeviceActivationInfo getResult() {
                return info;
            }

            @Override
            public int getResultCode() {
                return resultCode;
            }
        });
    }

    @Override
    public void onTimeout(DeviceActivationAsyncResult result) {
        // Timeout gets the same kind of exception as a failure, built from the result code alone.
        transaction.onFailure(AsyncExceptionFactory.fromResultCode(result.getResultCode()));
    }
}
