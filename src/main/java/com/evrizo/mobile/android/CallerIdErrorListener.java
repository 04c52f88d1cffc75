/*
 * On a failed caller ID request, hides the controller's progress bar if it has one and redraws the
 * caller ID text with the flag set to true, where the success listener passes false.
 */
package com.evrizo.mobile.android;

import android.view.View;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.ui.fragments.CallerIdController;

import app.network3.VolleyManager;

public final class CallerIdErrorListener implements Response.ErrorListener {

    // region fields

    public final CallerIdController.CallerIdDetailHolder holder;

    // endregion

    // region init

    public CallerIdErrorListener(CallerIdController.CallerIdDetailHolder holder) {
        this.holder = holder;
    }

    // endregion

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error != null) {
            NetworkResponse networkResponse = error.networkResponse;
        }

        String message = VolleyManager.getErrorMessage(error);

        CallerIdController.CallerIdDetailHolder holder = this.holder;
        View v;
        // The bar may be null, so it is hidden only when present.
        if ((v = holder.controller.progressBar) != null)
            v.setVisibility(View.GONE);

        holder.controller.updateCallerIdText(true);
    }
}
