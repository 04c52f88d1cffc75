/*
 * Adapts callback-style async work to a Future. execute runs the work and keeps its handle. Later,
 * onSuccess or onFailure records the outcome, opens the latch, notifies every listener and drops
 * the transaction from a static registry. get() blocks on that latch until one of them runs.
 */
package com.evrizo.engine.sdk.async.impl;

import com.evrizo.engine.sdk.async.AsyncCompletion;
import com.evrizo.engine.sdk.async.AsyncExecution;
import com.evrizo.engine.sdk.async.AsyncResult;
import com.evrizo.engine.sdk.async.AsyncTransaction;
import com.google.common.util.concurrent.FutureCallback;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DefaultAsyncTransaction<T> implements AsyncTransaction<T>, AsyncCompletion<T> {

    private Object handle;
    private AsyncExecution<T> execution;
    private AsyncResult<T> result;
    private Throwable failure;
    /**
     * A HashSet, so adding the same callback twice still notifies it only once.
     */
    private Set<FutureCallback<AsyncResult<T>>> callbacks = new HashSet<>();
    /**
     * The latch has a count of one, so the first completion call releases all waiting get() calls
     * and later countDown calls have no effect.
     */
    private CountDownLatch latch = new CountDownLatch(1);

    /**
     * This shared set holds a strong reference to each pending transaction until success, failure
     * or a timed-out get removes it.
     */
    private static Set<AsyncTransaction<?>> transactions = Collections.synchronizedSet(new HashSet<>());

    public DefaultAsyncTransaction(AsyncCompletion<T> callback) {

        // The transaction registers in its constructor, so it is tracked even before execute is
        // called, and the constructor's callback becomes its first listener.
        transactions.add(this);
        callbacks.add(callback);
    }

    @Override
    public void addListener(FutureCallback<AsyncResult<T>> callback) {
        callbacks.add(callback);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    public AsyncTransaction<T> execute(AsyncExecution<T> execution) {

        this.execution = execution;

        handle = execution.execute();

        return this;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        // Only onSuccess stores a result. After onFailure, isDone() stays false, and get() rethrows
        // the failure as ExecutionException without blocking because the latch is already open.
        return result != null;
    }

    @Override
    public void onFailure(Throwable throwable) {

        this.failure = throwable;

        // The latch opens before the callbacks run, so a waiting get() in another thread may
        // return while the listeners are still being notified.
        latch.countDown();

        for (FutureCallback<AsyncResult<T>> callback :  callbacks) {

            callback.onFailure(throwable);
        }

        // Clearing the callbacks means a second completion call notifies nobody, though it still
        // overwrites the stored outcome.
        transactions.remove(this);
        callbacks.clear();

        execution = null;
        this.handle = null;
    }

    @Override
    public void onSuccess(AsyncResult<T> result) {

        this.result = result;

        latch.countDown();

        for (FutureCallback<AsyncResult<T>> callback :  callbacks) {

            callback.onSuccess(result);
        }

        transactions.remove(this);
        callbacks.clear();

        execution = null;
        this.handle = null;
    }

    @Override
    public AsyncResult<T> get() throws InterruptedException, ExecutionException {

        if (!isDone()) {

            // Waits with no limit until onSuccess or onFailure runs. After a failure this returns
            // at once because the latch is already open.
            latch.await();
        }

        if (failure != null) {

            throw new ExecutionException(failure);
        }

        return result;
    }

    @Override
    public AsyncResult<T> get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {

        if (!isDone()) {

            // On timeout, listeners get the SDK's own TimeoutException, while the caller gets
            // java.util.concurrent.TimeoutException. The latch stays closed, so a later untimed
            // get() still waits for completion.
            if (!latch.await(timeout, timeUnit)) {

                for (FutureCallback<AsyncResult<T>> callback :  callbacks) {

                    callback.onFailure(new com.evrizo.engine.sdk.async.TimeoutException());
                }

                transactions.remove(this);
                callbacks.clear();

                execution = null;
                this.handle = null;

                throw new java.util.concurrent.TimeoutException();
            }
        }

        // This runs only after the latch has opened or the result was already present.
        if (failure != null) {

            throw new ExecutionException(failure);
        }

        return result;
    }

}
