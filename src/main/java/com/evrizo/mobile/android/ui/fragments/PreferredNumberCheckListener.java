/*
 * Mirrors the preferred-number radio button of a row built from a stored number into its JSON
 * entry as the boolean "preferredNumber".
 */
package com.evrizo.mobile.android.ui.fragments;

import android.widget.CompoundButton;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreferredNumberCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final JSONObject jsonObject;

    public PreferredNumberCheckListener(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            // Also fires for unchecks done in code, so other rows' entries become false when a
            // different row is chosen.
            jsonObject.put("preferredNumber", isChecked);
        } catch (JSONException ignored) {

        }
    }
}
