/*
 * Serves as the zip combiner in RetryHandler, pairing each error with its attempt number. A 409 on
 * attempt 2 returns 2, so a delayed retry follows. A 500, or an error with no response, returns 5,
 * which RetryDelay turns into a final error.
 */
package com.evrizo.mobile.android.ui.viewmodels;

import com.android.volley.VolleyError;

// Keeps the retry count only for HTTP 409 responses; any other error ends the retries
public final class ConflictRetryCounter implements io.reactivex.rxjava3.functions.BiFunction {

    @Override
    public final Object apply(Object t1, Object t2) throws Throwable {
        Throwable throwable = (Throwable)t1;
        Integer retryCount = (Integer)t2;

        VolleyError volleyError = (VolleyError)throwable;
        if (volleyError != null) {
            com.android.volley.NetworkResponse response = volleyError.networkResponse;
            if (response != null) {
                return (response.statusCode == 409 ? retryCount : 5);
            }
        }

        return 5;
    }
}
