/*
 * Adds a blank phone-number row to the contact form each time the add-number button is clicked. It
 * appends a new JSONObject to the fragment's localContact.phoneObjects, inflates a row, and wires
 * the row's number watcher, type spinner, remove button and preferred-number radio button to that
 * same object through the sibling listener classes.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.evrizo.mobile.android.contacts.LocalContact;
import com.evrizo.mobile.android.tele2.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddPhoneNumberClickListener implements View.OnClickListener {
    /**
     * Gives the row listeners access to the fragment's localContact, contentLayout and
     * radioButtons, which onViewCreated must already have set.
     */
    public final AddEditPrivateContact fragment;

    public AddPhoneNumberClickListener(AddEditPrivateContact fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // A new entry starts with empty phoneNumber and type; unless the user types a number,
            // phoneNumber stays "" and is sent that way.
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("phoneNumber", "");
            jsonObject.putOpt("type", "");

            // The entry is listed before its row exists, so it is part of the saved array even if
            // the user never touches the row.
            fragment.localContact.phoneObjects.add(jsonObject);
            View phoneNumberRow = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.addedit_privatecontact_phonenumber_row, null);

            ((EditText) phoneNumberRow.findViewById(R.id.number)).setTextAppearance(R.style.EvrizoTextAppearancePrimary);
            ((EditText) phoneNumberRow.findViewById(R.id.number)).addTextChangedListener(new PhoneNumberRowWatcher(phoneNumberRow, jsonObject));
            ((Spinner) phoneNumberRow.findViewById(R.id.type_spinner)).setAdapter(new AddEditPrivateContact.ServerTypeAdapter(fragment.getActivity(), android.R.layout.simple_spinner_item, LocalContact.SERVER_TYPES.values()));
            ((Spinner) phoneNumberRow.findViewById(R.id.type_spinner)).setOnItemSelectedListener(new RowServerTypeSelectedListener(jsonObject));
            ((ImageButton) phoneNumberRow.findViewById(R.id.remove_number)).setOnClickListener(new RemoveNumberClickListener(this, jsonObject, phoneNumberRow));
            // Registered so that PreferredRadioClickListener can uncheck this button when a button
            // in another row is clicked.
            fragment.radioButtons.add((RadioButton) phoneNumberRow.findViewById(R.id.prefered_number_radio_button));

            ((RadioButton) phoneNumberRow.findViewById(R.id.prefered_number_radio_button)).setOnClickListener(new PreferredRadioClickListener(this));
            ((RadioButton) phoneNumberRow.findViewById(R.id.prefered_number_radio_button)).setOnCheckedChangeListener(new RowPreferredCheckListener(jsonObject));

            // insert above the "add phone number" button, which is the last child
            fragment.contentLayout.addView(phoneNumberRow, fragment.contentLayout.getChildCount() - 1);
            ((EditText) phoneNumberRow.findViewById(R.id.number)).requestFocus();
        } catch (JSONException ignored) {
        }
    }
}
