package com.evrizo.mobile.android.ui.fragments

class RetryDelayMapper(val owner: RetryingDiversionViewModel) :
    io.reactivex.rxjava3.functions.Function<Int, Any> {

    /**
     * Counts at or above owner.maxRetries yield the Throwable-based result instead of 500L.
     */
    override fun apply(retryCount: Int): Any {
        if (retryCount >= owner.maxRetries) {
            return io.reactivex.rxjava3.internal.operators.observable.ObservableError<Any> { Throwable() }
        }

        return io.reactivex.rxjava3.core.Observable.j(500L)
    }

}
