package com.evrizo.mobile.android;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.ui.fragments.EditProfileDirectoryCallback;

import app.network3.VolleyManager;

/**
 * Same as FieldsErrorListener, but it reports to an EditProfileDirectoryCallback instead of a
 * DirectoryFieldsCallback. Each failure gives exactly one onError call.
 */
public final class FieldsErrorListener2 implements Response.ErrorListener {

    public final EditProfileDirectoryCallback fieldsView;

    public FieldsErrorListener2(EditProfileDirectoryCallback fieldsView) {
        this.fieldsView = fieldsView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error != null) {
            NetworkResponse networkResponse = error.networkResponse;
        }

        String errorMessage = VolleyManager.getErrorMessage(error);

        fieldsView.onError(errorMessage);
    }
}
