/*
 * Stores the number type chosen in the spinner of a row built from a stored number into that row's
 * JSON entry.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.evrizo.mobile.android.contacts.LocalContact;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final JSONObject jsonObject;

    public ServerTypeSelectedListener(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The position indexes SERVER_TYPES.values(), the array the row's ServerTypeAdapter
            // was built from, so the stored name matches the item shown.
            jsonObject.put("type", LocalContact.SERVER_TYPES.values()[position].name());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
