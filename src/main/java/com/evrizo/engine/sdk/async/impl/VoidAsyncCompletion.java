/*
 * Bridges the engine's AsyncTransactionListener callbacks onto an SDK AsyncCompletion<Void>. A
 * success wraps the engine transaction in an AsyncResult whose value is always null. Failures and
 * timeouts both turn the result code into a Throwable through AsyncExceptionFactory.
 */
package com.evrizo.engine.sdk.async.impl;

import com.evrizo.engine.AsyncTransaction;
import com.evrizo.engine.AsyncTransactionListener;
import com.evrizo.engine.sdk.async.AsyncCompletion;
import com.evrizo.engine.sdk.async.AsyncResult;

public final class VoidAsyncCompletion extends AsyncTransactionListener {

    private AsyncCompletion<Void> transaction;

    public VoidAsyncCompletion(AsyncCompletion<Void> transaction) {
        this.transaction = transaction;
    }

    private AsyncResult<Void> createAsyncResult(AsyncTransaction result) {

        // The anonymous result reads the result code from the engine transaction each time
        // getResultCode is called, rather than copying it once.
        return new AsyncResult<Void>() {
            @Override
            public Void getResult() {
                return null;
            }

            @Override
            public int getResultCode() {

                return result.getResultCode();
            }
        };
    }

    @Override
    public void onFailure(AsyncTransaction asyncTransaction) {

        Throwable throwable = AsyncExceptionFactory.fromResultCode(asyncTransaction.getResultCode());

        transaction.onFailure(throwable);
    }

    @Override
    public void onSuccess(AsyncTransaction asyncTransaction) {

        AsyncResult<Void> asyncResult = createAsyncResult(asyncTransaction);

        transaction.onSuccess(asyncResult);
    }

    @Override
    public void onTimeout(AsyncTransaction asyncTransaction) {

        // Timeouts go through the same onFailure path as failures, so the SDK side sees only
        // whatever exception the factory maps this result code to.
        Throwable throwable = AsyncExceptionFactory.fromResultCode(asyncTransaction.getResultCode());

        transaction.onFailure(throwable);
    }
}
