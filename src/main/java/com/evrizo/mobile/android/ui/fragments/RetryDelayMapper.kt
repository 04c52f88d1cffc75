package com.evrizo.mobile.android.ui.fragments

class RetryDelayMapper(val owner: RetryingDiversionViewModel) :
    ig.e_2<Int, Any> {

    /**
     * Counts at or above owner.maxRetries yield the Throwable-based result instead of 500L.
     */
    override fun apply(retryCount: Int): Any {
        if (retryCount >= owner.maxRetries) {
            return io.reactivex.rxjava3.internal.operators.observable.c_2<Any> { Throwable() }
        }

        return fg.e_2.j(500L)
    }

}
