/*
 * Stores the number type chosen in a new phone row's spinner into that row's JSON entry.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.evrizo.mobile.android.contacts.LocalContact;

import org.json.JSONException;
import org.json.JSONObject;

public final class RowServerTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final JSONObject json;

    public RowServerTypeSelectedListener(JSONObject jsonObject) {
        this.json = jsonObject;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The position indexes SERVER_TYPES.values(), the same array ServerTypeAdapter was
            // built from, so position 0 stores the name of the first constant.
            json.put("type", LocalContact.SERVER_TYPES.values()[position].name());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
