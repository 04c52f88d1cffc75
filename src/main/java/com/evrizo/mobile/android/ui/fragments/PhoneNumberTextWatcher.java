/*
 * Keeps the JSON entry of a phone row built from a stored number in step with its number field,
 * normalising the text as it is typed, the same way PhoneNumberRowWatcher does for new rows.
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

public final class PhoneNumberTextWatcher implements TextWatcher {
    public final View phoneNumberRow;
    public final JSONObject jsonObject;

    public PhoneNumberTextWatcher(View phoneNumberRow, JSONObject jsonObject) {
        this.phoneNumberRow = phoneNumberRow;
        this.jsonObject = jsonObject;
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
            // A changed result is put back into the field with the cursor at its end; that setText
            // re-enters this method, which stops writing back once the text is already normalised.
            if (!TextUtils.equals(aString, s)) {
                ((EditText) phoneNumberRow.findViewById(R.id.number)).setText(aString);
                ((EditText) phoneNumberRow.findViewById(R.id.number)).setSelection(aString.length());
            }
        }

        try {
            // The stored value is the normalised text, or "" for an empty field; for example,
            // clearing the field makes the saved phoneNumber "".
            jsonObject.put("phoneNumber", aString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
