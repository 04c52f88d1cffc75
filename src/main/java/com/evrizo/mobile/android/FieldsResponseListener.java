/*
 * Turns the reply to a field update into a list of DirectoryField objects for the edit-profile
 * callback.
 */
package com.evrizo.mobile.android;

import com.android.volley.Response;
import com.evrizo.mobile.android.ui.fragments.EditProfileDirectoryCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class FieldsResponseListener implements Response.Listener {

    public final EditProfileDirectoryCallback fieldsView;

    public FieldsResponseListener(DirectoryFields directoryFields, EditProfileDirectoryCallback callback) {
        this.fieldsView = callback;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        if (jsonObject != null) {
            // The callback fires only when fields were found, so a body in none of the three
            // shapes gives no call at all, while a null body gives an empty list.
            if (DirectoryFields.parseFields(jsonObject).size() > 0) {
                fieldsView.onDirectoryFieldsLoaded(DirectoryFields.parseFields(jsonObject));
            }
        } else {
            ArrayList<DirectoryField> fieldList = new ArrayList<>();
            fieldsView.onDirectoryFieldsLoaded(fieldList);
        }
    }
}
