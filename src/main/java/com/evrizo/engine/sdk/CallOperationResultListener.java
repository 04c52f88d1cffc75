package com.evrizo.engine.sdk;

/**
 * Outcome of a call operation that may finish after the request returns, such as placing a call
 * through a connection service.
 */
public interface CallOperationResultListener {

    void callOperationSuccess(Call call);

    void callOperationFailure(FailureReasons failureReason);

    enum FailureReasons {
        NotPermitted,
        Unknown
    }
}
