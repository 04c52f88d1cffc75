/*
 * RxJava combiner mapping an error and a retry count to an Integer. A VolleyError whose network
 * response has HTTP status 403 yields the given retry count, while any other error, including a
 * VolleyError with no response, yields 3.
 */
package com.evrizo.mobile.android.ui.fragments;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import io.reactivex.rxjava3.functions.BiFunction;

public final class RetryPolicyFunction implements BiFunction {

    public RetryPolicyFunction() {
        super();
    }

    @Override
    public final Object apply(Object t, Object u) throws Throwable {
        Throwable error = (Throwable) t;
        Integer retryCount = (Integer) u;
        VolleyError volleyError;
        Integer result;
        boolean isVolleyError = false;

        if (error instanceof VolleyError) {
            volleyError = (VolleyError) error;
        } else {
            volleyError = null;
        }

        if (volleyError != null) {
            isVolleyError = true;
        }

        NetworkResponse networkResponse = isVolleyError ? volleyError.networkResponse : null;
        if (isVolleyError && networkResponse != null && networkResponse.statusCode == 403) {
            // Example: a 403 with retryCount 1 returns 1; a 500 returns 3.
            result = retryCount;
        } else {
            result = 3;
        }

        return result;
    }
}
