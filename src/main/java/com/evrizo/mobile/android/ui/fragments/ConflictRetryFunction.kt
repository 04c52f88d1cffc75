package com.evrizo.mobile.android.ui.fragments

import com.android.volley.VolleyError
import io.reactivex.rxjava3.functions.BiFunction

class ConflictRetryFunction(private val viewModel: RetryingDiversionViewModel) : BiFunction<Throwable, Int, Int> {
    /**
     * t1 must be a VolleyError and t2 a Number, or the casts throw. Example: a 409 response with
     * t2 = 2 returns 2, while a 500 response or no response at all returns maxRetries.
     */
    override fun apply(t1: Throwable, t2: Int) : Int {
        val error = t1 as Throwable
        val intValue = (t2 as Number).toInt()
        // only 409 conflict responses keep the given value, anything else uses the maximum retries
        val status = (error as VolleyError).networkResponse
        return if (status == null || status.statusCode != 409) viewModel.maxRetries else intValue
    }
}
