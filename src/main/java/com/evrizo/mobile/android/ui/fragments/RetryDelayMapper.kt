/*
 * Decides the delay before each retry. Once the count reaches owner.maxRetries it returns an error
 * that ends retrying; otherwise it waits 500 ms.
 */
package com.evrizo.mobile.android.ui.fragments

class RetryDelayMapper(val owner: RetryingDiversionViewModel) :
    io.reactivex.rxjava3.functions.Function<Int, io.reactivex.rxjava3.core.ObservableSource<Any>> {

    override fun apply(retryCount: Int): io.reactivex.rxjava3.core.ObservableSource<Any> {
        // Example: with maxRetries 3, counts 0, 1 and 2 each wait 500 ms, and count 3 gets the
        // error.
        if (retryCount >= owner.maxRetries) {
            return io.reactivex.rxjava3.internal.operators.observable.ObservableError<Any> { Throwable() }
        }

        return io.reactivex.rxjava3.core.Observable.timer(500L, java.util.concurrent.TimeUnit.MILLISECONDS).map { it as Any }
    }

}
