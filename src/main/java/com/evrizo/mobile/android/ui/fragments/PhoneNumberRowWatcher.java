/*
 * Keeps a newly added phone row's JSON entry in step with its number field, normalising the text
 * as it is typed.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.tele2.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneNumberRowWatcher implements TextWatcher {
    public final View row;
    public final JSONObject json;

    public PhoneNumberRowWatcher(View phoneNumberRow, JSONObject jsonObject) {
        this.row = phoneNumberRow;
        this.json = jsonObject;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String aString = s.toString();

        if (!TextUtils.isEmpty(aString)) {

            aString = AppUtils.normalizePhoneNumber(aString);
            // If normalising changed the text, it is written back with the cursor at the end; that
            // setText runs this watcher again with the new text, and the nesting stops once
            // normalising leaves the text unchanged.
            if (!TextUtils.equals(aString, s)) {

                ((EditText) row.findViewById(R.id.number)).setText(aString);
                ((EditText) row.findViewById(R.id.number)).setSelection(aString.length());
            }
        }

        try {
            // Empty text skips normalisation and is stored as ""; otherwise the normalised string
            // is stored.
            json.put("phoneNumber", aString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
