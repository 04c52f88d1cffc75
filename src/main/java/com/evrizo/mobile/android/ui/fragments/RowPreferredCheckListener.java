/*
 * Writes a new phone row's preferred-number check state into its JSON entry as the boolean
 * "preferredNumber".
 */
package com.evrizo.mobile.android.ui.fragments;

import android.widget.CompoundButton;

import org.json.JSONException;
import org.json.JSONObject;

public final class RowPreferredCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final JSONObject json;

    public RowPreferredCheckListener(JSONObject jsonObject) {
        this.json = jsonObject;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            // Called for setChecked done in code as well, which is how other rows' entries are
            // reset to false.
            json.put("preferredNumber", isChecked);
        } catch (JSONException ignored) {

        }
    }
}
