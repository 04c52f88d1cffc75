/*
 * Shows a dialog form for creating a private contact and posts it to the personal contacts
 * endpoint. onViewCreated builds the LocalContact, either loaded from the "lookup" argument or
 * blank, then adds a type spinner, text fields, one row per phone number and an add-number button
 * to contentLayout; each field's watcher writes straight back into localContact. The toolbar
 * handler set up in onCreateView serialises localContact to JSON, queues a POST, reports
 * "edit_private_contact_code" to the parent fragment manager and dismisses. Phone numbers are
 * JSONObjects in localContact.phoneObjects, shared by reference with the row listeners, so edits
 * to a row change the entry that gets sent.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.network3.HeadersJsonObjectRequest;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.ApiUrls;
import com.evrizo.mobile.android.ContactSyncResponseListener2;
import com.evrizo.mobile.android.ContactsManager;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.VolleyErrorIgnorer;
import com.evrizo.mobile.android.contacts.LocalContact;
import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.ThemeHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog fragment whose getArguments() must be non-null: onStart and onViewCreated read "lookup",
 * "private_contact_type" and "number" from it without a null check.
 */
public class AddEditPrivateContact extends ThemedDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for options-menu callbacks; the done and back actions themselves are wired on
        // the toolbar in onCreateView.
        setHasOptionsMenu(true);

    }

    /**
     * The contact being edited; it is null until onViewCreated assigns it, and every text watcher,
     * the type spinner and the save handler read or write it.
     */
    public LocalContact localContact;
    /**
     * Container that every form view is appended to; the add-number button is added last, and
     * AddPhoneNumberClickListener relies on that to insert new rows just above it.
     */
    public LinearLayout contentLayout;
    public Toolbar toolbar;
    /**
     * Preferred-number radio buttons of the phone rows, so a click on one can uncheck the rest;
     * filled in onViewCreated and by AddPhoneNumberClickListener.
     */
    public ArrayList<RadioButton> radioButtons;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the toolbar and contentLayout are taken from this layout; the form inside
        // contentLayout is built later in onViewCreated.
        View rootView = inflater.inflate(R.layout.local_contact_details_add, container, false);

        contentLayout = rootView.findViewById(R.id.content);
        toolbar = rootView.findViewById(R.id.toolbar);

        toolbar.setTitle(R.string.add_local_contact_title);
        Menu menu = toolbar.getMenu();
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.rp_picker_done_item);
            if (item != null) {
                // setAlpha takes 0 to 255, so 255 draws the done icon fully opaque.
                item.getIcon().setAlpha(255);
            }
        }
        // Save handler; any toolbar menu click runs it, not only the done item, because the item
        // id is not checked.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // A contact needs a first name: null or "" shows a toast and leaves the dialog
                // open with nothing sent.
                if (TextUtils.isEmpty(localContact.givenName)) {
                    EvrizoAlertsManager.getInstance().showResourceToast(R.string.please_add_a_name, Toast.LENGTH_SHORT);
                } else {
                    EvrizoApplication application = EvrizoApplication.MainThread.getInstance();
                    JSONObject contactJson = new JSONObject();
                    try {
                        // putOpt adds nothing when the value is null, so cid, ownerType and
                        // speeddial never appear, and neither does any localContact field that is
                        // still null; a field that was edited and then cleared holds "" and is
                        // sent.
                        contactJson.putOpt("cid", null);
                        contactJson.putOpt("firstname", localContact.givenName);
                        contactJson.putOpt("lastname", localContact.familyName);
                        contactJson.putOpt("city", localContact.locality);
                        contactJson.putOpt("company", localContact.organization);
                        contactJson.putOpt("country", localContact.country);
                        // The department text field writes into localContact.fullName, so fullName
                        // is the value that goes out as "department".
                        contactJson.putOpt("department", localContact.fullName);
                        contactJson.putOpt("email", localContact.email);
                        contactJson.putOpt("ownerType", null);
                        contactJson.putOpt("postalcode", localContact.postalCode);
                        // The type spinner sets valid to true for FAVORITE and false for NORMAL,
                        // and that flag is what is sent here.
                        contactJson.putOpt("showInDefaultContactList", localContact.valid);
                        contactJson.putOpt("speeddial", null);
                        contactJson.putOpt("street", localContact.streetAddress);
                        // Each phone entry (phoneNumber, type and, once its radio button has
                        // changed, preferredNumber) becomes one element of this array.
                        contactJson.putOpt("phoneNumbers", new JSONArray(localContact.phoneObjects));
                        // note holds the status name, "BLOCKED" or "VIP", set by the type spinner,
                        // or null for NORMAL and FAVORITE, in which case putOpt leaves
                        // contactStatus out.
                        contactJson.putOpt("contactStatus", localContact.note);
                    } catch (JSONException e) {
                        // A failing put is only logged; the keys added before it are still sent.
                        e.printStackTrace();
                    }
                    String body = contactJson.toString();
                    // When no URL is available nothing is sent, but the result is still reported
                    // and the dialog still closes below.
                    Uri apiUrl = ApiUrls.personalContactsUrl();
                    if (apiUrl != null) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // Re-parses the serialised body into a fresh object; if parsing fails,
                            // the empty object created above is posted instead.
                            jsonObject= new JSONObject(body);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // method 1 is POST
                        HeadersJsonObjectRequest request2 = new HeadersJsonObjectRequest (1, apiUrl.toString(), jsonObject, new ContactSyncResponseListener2(application),new VolleyErrorIgnorer());
                        // Volley delivers the response to ContactSyncResponseListener2 and errors
                        // to VolleyErrorIgnorer asynchronously, so they arrive after this handler
                        // has already dismissed the dialog.
                        EvrizoApplication.MainThread.getInstance().getVolleyManager().createRequestQueue().add(request2);
                    }

                    // The empty bundle only tells listeners on the parent fragment manager that a
                    // save was sent off; it does not wait for the server's answer.
                    getParentFragmentManager().setFragmentResult("edit_private_contact_code", new Bundle());
                    dismiss(); // dismissInternal(false, false)
                }
                // Returning false reports the click as unhandled; in the save path the dialog has
                // already been dismissed.
                return false;
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation closes the dialog without sending anything.
                dismiss(); // dismissInternal(false, false)
            }
        });

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // getDialog() is null when the fragment is not shown as a dialog, and the window setup
            // is skipped then.
            getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);
            // Runs after onViewCreated, so localContact is already loaded; the hint can only
            // appear for an existing contact (non-empty "lookup") while contacts permissions are
            // missing.
            if (getArguments().containsKey("lookup") && !TextUtils.isEmpty(getArguments().getString("lookup")) && !PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().contactsPermissions)) {
                // Shown only if loading produced neither a given name nor any phone number, so the
                // form would come up empty.
                if (TextUtils.isEmpty(localContact.givenName) && localContact.phoneObjects.size() <= 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                    builder.setCancelable(true);
                    builder.setMessage(R.string.contact_permission_dialog_message);
                    builder.setTitle(R.string.contacts_permission);
                    // A null listener means OK just closes the message.
                    builder.setPositiveButton(R.string.button_ok, null);
                    builder.show();
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Type picker row; it is the first child added to contentLayout.
        RelativeLayout typeLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.addedit_privatecontact_type, null);
        Spinner typeSpinner = typeLayout.findViewById(R.id.type_spinner);
        PRIVATE_CONTACT_TYPE[] values;
        // Without the contact-status feature only NORMAL and FAVORITE are offered. Both lists keep
        // the enum's declaration order, so a spinner position equals the ordinal: NORMAL 0,
        // FAVORITE 1, VIP 2, BLOCKED 3.
        if (!MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureContactStatus, false)) {
            ArrayList<PRIVATE_CONTACT_TYPE> list = new ArrayList<>();
            list.add(PRIVATE_CONTACT_TYPE.NORMAL);
            list.add(PRIVATE_CONTACT_TYPE.FAVORITE);
            values = new PRIVATE_CONTACT_TYPE[list.size()];
            list.toArray(values);

        } else {
            values = PRIVATE_CONTACT_TYPE.values();
        }

        // The adapter casts the array back to PRIVATE_CONTACT_TYPE[], which works because both
        // branches above build a real PRIVATE_CONTACT_TYPE[].
        typeSpinner.setAdapter(new PrivateContactTypeAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, values));
        contentLayout.addView(typeLayout);

        // Maps the chosen type onto localContact's note and valid; it reads localContact when a
        // selection is delivered, so it depends on the assignment further down having run by then.
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object item =  typeSpinner.getItemAtPosition(position);
                switch ((PRIVATE_CONTACT_TYPE) item) {
                    case NORMAL:
                        localContact.note = null;
                        localContact.valid = false;
                        break;
                    // BLOCKED and VIP set only the note and keep whatever valid already holds.
                    case BLOCKED:
                        localContact.note = ContactsManager.ContactStatus.BLOCKED.name();
                        break;
                    case FAVORITE:
                        localContact.note = null;
                        localContact.valid = true;
                        break;
                    case VIP:
                        localContact.note = ContactsManager.ContactStatus.VIP.name();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Existing contact: a non-empty "lookup" key is loaded through LocalContact, with
        // "lookupUri" parsed and passed along when present, else null.
        if (getArguments().containsKey("lookup") && !TextUtils.isEmpty(getArguments().getString("lookup"))) {

            Uri uri = null;

            if (getArguments().getString("lookupUri", null) != null) {
                uri = Uri.parse(getArguments().getString("lookupUri", null));
            }


            localContact = new LocalContact(getActivity(), getArguments().getString("lookup"), uri);
            // An explicit type wins, but an out-of-range ordinal is ignored; for example "VIP"
            // (ordinal 2) with the two-item list leaves the spinner on its default first item.
            if (getArguments().containsKey("private_contact_type")) {
                PRIVATE_CONTACT_TYPE type = PRIVATE_CONTACT_TYPE.getFromString(getArguments().getString("private_contact_type"));
                if (type.ordinal() < typeSpinner.getCount()) {
                    typeSpinner.setSelection(type.ordinal());
                }
            } else {
                // Without an explicit type the loaded contact's valid flag decides: true selects
                // FAVORITE, false selects NORMAL, and both exist in either list.
                if (localContact.valid) {
                    typeSpinner.setSelection(PRIVATE_CONTACT_TYPE.FAVORITE.ordinal());
                } else {
                    typeSpinner.setSelection(PRIVATE_CONTACT_TYPE.NORMAL.ordinal());
                }
            }
        } else {
            // New contact: starts with an empty number list and valid set to true.
            localContact = new LocalContact();
            localContact.phoneObjects = new ArrayList<>();
            localContact.valid = true;
            // getFromString maps a missing or unknown value to NORMAL, so a null argument still
            // selects position 0.
            PRIVATE_CONTACT_TYPE type = PRIVATE_CONTACT_TYPE.getFromString(getArguments().getString("private_contact_type"));
            if (type.ordinal() < typeSpinner.getCount()) {
                typeSpinner.setSelection(type.ordinal());
            }
            switch (type) {
                case FAVORITE:
                    localContact.valid = true;
                    break;
                // BLOCKED keeps the true set above; together with the fall-through below, every
                // branch of this switch ends with valid true.
                case BLOCKED:
                    break;
                case NORMAL:
                    localContact.valid = false;
                    // falls through, so NORMAL also ends with valid = true
                case VIP:
                    localContact.valid = true;
                    break;
            }
        }

        // A "number" argument becomes one more phone entry, normalised, with an empty type; it is
        // appended before the rows are built, so it gets a row of its own.
        if (getArguments().containsKey("number")) {
            try {
                JSONObject jsonObject= new JSONObject();
                jsonObject.putOpt("phoneNumber", AppUtils.normalizePhoneNumber(getArguments().getString("number")));
                jsonObject.putOpt("type", "");
                localContact.phoneObjects.add(jsonObject);
            } catch (JSONException e) {

            }
        }

        // Section headers are inflated without a parent, so the layout parameters on their XML
        // root are not applied.
        TextView sectionHeader = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.section_header_layout, null);

        sectionHeader.setText(getString(R.string.add_local_contact_section_header_contact_information));
        contentLayout.addView(sectionHeader);

        // Each text field is created in code with the contact's current value and a watcher that
        // copies every edit back into the matching localContact field; the text is set before the
        // watcher is added, so prefilling does not write back.
        EditText firstNameEdit = new EditText(getActivity());
        firstNameEdit.setBackgroundColor(Color.TRANSPARENT);
        firstNameEdit.setText(localContact.givenName);
        firstNameEdit.setTextAppearance(R.style.EvrizoTextAppearancePrimary);
        firstNameEdit.setSingleLine(true);
        firstNameEdit.setHint(getString(R.string.add_local_contact_first_name));

        firstNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared text stores "" rather than null, which still fails the empty-name check
                // on save.
                localContact.givenName = s.toString();
            }
        });

        EditText lastNameEdit = new EditText(getActivity());
        lastNameEdit.setText(localContact.familyName);
        lastNameEdit.setTextAppearance(R.style.EvrizoTextAppearancePrimary);
        lastNameEdit.setBackgroundColor(Color.TRANSPARENT);
        lastNameEdit.setSingleLine(true);
        lastNameEdit.setHint(getString(R.string.add_local_contact_last_name));

        lastNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                localContact.familyName = s.toString();
            }
        });

        EditText orgEdit = new EditText(getActivity());
        orgEdit.setText(localContact.organization);
        orgEdit.setTextAppearance(R.style.EvrizoTextAppearancePrimary);
        orgEdit.setBackgroundColor(Color.TRANSPARENT);
        orgEdit.setSingleLine(true);
        orgEdit.setHint(getString(R.string.add_local_contact_organisation));

        orgEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                localContact.organization = s.toString();
            }
        });

        EditText departmentEdit = new EditText(getActivity());
        departmentEdit.setText(localContact.fullName);
        departmentEdit.setTextAppearance(R.style.EvrizoTextAppearancePrimary);
        departmentEdit.setBackgroundColor(Color.TRANSPARENT);
        departmentEdit.setSingleLine(true);
        departmentEdit.setHint(getString(R.string.add_local_contact_department));

        departmentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                localContact.fullName = s.toString();
            }
        });

        EditText emailEdit = new EditText(getActivity());
        emailEdit.setHint(getString(R.string.detail_email_title));
        emailEdit.setBackgroundColor(Color.TRANSPARENT);
        emailEdit.setSingleLine(true);
        emailEdit.setHint(getString(R.string.detail_email_title));
        emailEdit.setText(localContact.email);
        emailEdit.setTextAppearance(R.style.EvrizoTextAppearancePrimary);
        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                localContact.email = s.toString();
            }
        });

        // The contact fields are added only now, in this fixed order, after the type row and the
        // section header.
        contentLayout.addView(firstNameEdit);
        contentLayout.addView(lastNameEdit);
        contentLayout.addView(orgEdit);
        contentLayout.addView(departmentEdit);

        contentLayout.addView(emailEdit);

        TextView addressHeader = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.section_header_layout, null);
        addressHeader.setText(getString(R.string.add_local_contact_section_header_address));
        contentLayout.addView(addressHeader);

        EditText streetEdit = new EditText(getActivity());
        streetEdit.setHint(getString(R.string.add_local_contact_street));
        streetEdit.setBackgroundColor(Color.TRANSPARENT);
        streetEdit.setSingleLine(true);
        streetEdit.setText(localContact.streetAddress);
        streetEdit.setTextAppearance(R.style.EvrizoTextAppearancePrimary);
        streetEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                localContact.streetAddress = s.toString();
            }
        });

        contentLayout.addView(streetEdit);

        EditText postalEdit = new EditText(getActivity());
        postalEdit.setHint(getString(R.string.add_local_contact_postal_code));
        postalEdit.setBackgroundColor(Color.TRANSPARENT);
        postalEdit.setSingleLine(true);
        postalEdit.setText(localContact.postalCode);
        postalEdit.setTextAppearance(R.style.EvrizoTextAppearancePrimary);
        postalEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                localContact.postalCode = s.toString();
            }
        });

        contentLayout.addView(postalEdit);

        EditText cityEdit = new EditText(getActivity());
        cityEdit.setHint(getString(R.string.add_local_contact_city));
        cityEdit.setBackgroundColor(Color.TRANSPARENT);
        cityEdit.setSingleLine(true);
        cityEdit.setText(localContact.locality);
        cityEdit.setTextAppearance(R.style.EvrizoTextAppearancePrimary);
        cityEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                localContact.locality = s.toString();
            }
        });

        contentLayout.addView(cityEdit);

        // Labelled with the country hint and bound to localContact.country.
        EditText regionEdit = new EditText(getActivity());
        regionEdit.setHint(getString(R.string.add_local_contact_country));
        regionEdit.setBackgroundColor(Color.TRANSPARENT);
        regionEdit.setSingleLine(true);
        regionEdit.setText(localContact.country);
        regionEdit.setTextAppearance(R.style.EvrizoTextAppearancePrimary);
        regionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                localContact.country = s.toString();
            }
        });

        contentLayout.addView(regionEdit);

        TextView phoneSectionHeader = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.section_header_layout, null);

        phoneSectionHeader.setText(getString(R.string.add_local_contact_section_header_numbers));
        contentLayout.addView(phoneSectionHeader);


        // Created anew on each onViewCreated, so it only holds buttons of rows built for this
        // view.
        radioButtons = new ArrayList<>();
        // One row per stored number; each row's listeners hold that entry's JSONObject, so edits
        // change the same object that is sent on save.
        if (localContact.phoneObjects.size() > 0) {
            for (JSONObject json : localContact.phoneObjects) {
                try {

                    // An entry missing "phoneNumber" or "type" makes getString throw and skips the
                    // rest of this block: no row is shown for it, though it stays in phoneObjects
                    // and is still sent.
                    View phoneNumberRow = LayoutInflater.from(getActivity()).inflate(R.layout.addedit_privatecontact_phonenumber_row, null);
                    ((EditText) phoneNumberRow.findViewById(R.id.number)).setText(AppUtils.normalizePhoneNumber(json.getString("phoneNumber")));
                    ((EditText) phoneNumberRow.findViewById(R.id.number)).setTextAppearance(R.style.EvrizoTextAppearancePrimary);

                    ((EditText) phoneNumberRow.findViewById(R.id.number)).addTextChangedListener(new PhoneNumberTextWatcher(phoneNumberRow, json));

                    Spinner numberTypeSpinner = phoneNumberRow.findViewById(R.id.type_spinner);
                    // Spinner positions follow LocalContact.SERVER_TYPES.values(), the same
                    // indexing ServerTypeSelectedListener uses to turn a position back into a
                    // name.
                    numberTypeSpinner.setAdapter(new ServerTypeAdapter(getActivity(), android.R.layout.simple_spinner_item, LocalContact.SERVER_TYPES.values()));

                    numberTypeSpinner.setOnItemSelectedListener(new ServerTypeSelectedListener(json));

                    // Selects the type whose name equals the stored string exactly; an empty or
                    // unmatched type leaves the spinner on the first server type.
                    for (int i = 0; i < LocalContact.SERVER_TYPES.values().length; i++) {
                        if (LocalContact.SERVER_TYPES.values()[i].name().equals(json.getString("type"))) {
                            numberTypeSpinner.setSelection(i, true);
                        }
                    }
                    phoneNumberRow.findViewById(R.id.remove_number).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes the entry from the list that is sent, then drops its row
                            // from the form.
                            localContact.phoneObjects.remove(json);
                            contentLayout.removeView(phoneNumberRow);
                        }
                    });

                    // The initial check state is applied before the change listener is attached,
                    // so it does not write preferredNumber back; an entry without the key stays
                    // unchecked.
                    if (json.has("preferredNumber")) {
                        if (json.getBoolean("preferredNumber")) {
                            ((RadioButton) phoneNumberRow.findViewById(R.id.prefered_number_radio_button)).setChecked(true);
                        } else {
                            ((RadioButton) phoneNumberRow.findViewById(R.id.prefered_number_radio_button)).setChecked(false);
                        }
                    }
                    radioButtons.add(((RadioButton) phoneNumberRow.findViewById(R.id.prefered_number_radio_button)));

                    // Clicking makes the choice exclusive by unchecking every registered button
                    // first; the change listener then writes false or true into each row's JSON
                    // entry.
                    phoneNumberRow.findViewById(R.id.prefered_number_radio_button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            for (RadioButton radioButton : radioButtons) {
                                radioButton.setChecked(false);
                            }
                            ((RadioButton) v).setChecked(true);
                        }
                    });
                    ((RadioButton) phoneNumberRow.findViewById(R.id.prefered_number_radio_button)).setOnCheckedChangeListener(new PreferredNumberCheckListener(json));

                    // Stored-number rows are added before the add-number button, which stays the
                    // last child.
                    contentLayout.addView(phoneNumberRow);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Must be the last view added, because AddPhoneNumberClickListener inserts new rows at
        // getChildCount() - 1.
        Button addPhoneNumberButton = new Button(getActivity());
        addPhoneNumberButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_navbar_plus, 0, 0, 0);
        addPhoneNumberButton.setText(R.string.add_phone_number);
        addPhoneNumberButton.setOnClickListener(new AddPhoneNumberClickListener(this));

        contentLayout.addView(addPhoneNumberButton);
    }

    /**
     * Contact types offered by the spinner; the declaration order matters, because spinner
     * positions are compared with and set from ordinal().
     */
    public enum PRIVATE_CONTACT_TYPE {
        NORMAL,
        FAVORITE,
        VIP,
        BLOCKED;

        /**
         * Returns the localized label for the given type; the instance it is called on plays no
         * part, and the one-argument overload passes itself.
         */
        public String getLabel(Context context, PRIVATE_CONTACT_TYPE type) {
            String result = "";
            switch (type) {
                case BLOCKED:
                    result = context.getString(R.string.add_local_contact_blocked);
                    break;
                case FAVORITE:
                    result = context.getString(R.string.add_local_contact_favorite);
                    break;
                case NORMAL:
                    result = context.getString(R.string.add_local_contact_contact);
                    break;
                case VIP:
                    result = context.getString(R.string.add_local_contact_vip);
                    break;
            }
            return result;
        }

        public String getLabel(Context context) {
            return getLabel(context, this);
        }

        /**
         * Case-insensitive parse of a type name; null or unrecognised input falls back to NORMAL,
         * for example "vip" gives VIP and "gold" gives NORMAL.
         */
        public static PRIVATE_CONTACT_TYPE getFromString(String value) {
            PRIVATE_CONTACT_TYPE result = NORMAL;
            if (NORMAL.name().equalsIgnoreCase(value)) {
                result = NORMAL;
            } else if (FAVORITE.name().equalsIgnoreCase(value)) {
                result = FAVORITE;
            } else if (BLOCKED.name().equalsIgnoreCase(value)) {
                result = BLOCKED;
            } else if (VIP.name().equalsIgnoreCase(value)) {
                result = VIP;
            }
            return result;
        }
    }

    /**
     * Draws each type with its label and a type-specific icon tinted with the accent colour, both
     * in the closed spinner and in the drop-down list.
     */
    public final class PrivateContactTypeAdapter extends ArrayAdapter<PRIVATE_CONTACT_TYPE> {

        public PrivateContactTypeAdapter(Context context, int item_resource, Object[] values) {
            // The cast needs the caller to pass an actual PRIVATE_CONTACT_TYPE[] (values() or a
            // typed toArray result); a plain Object[] would throw ClassCastException.
            super(context, item_resource, (PRIVATE_CONTACT_TYPE[]) values);
        }

        @Override
        @SuppressLint("ResourceType")
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView is reused; text, icon and tint are set again on every call,
            // so nothing from its previous item remains.
            View view;
            if (convertView == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.private_contact_type_spinner_item, null);
            } else {
                view = convertView;
            }
            TextView textView = view.findViewById(android.R.id.text1);
            textView.setTextAppearance(R.style.EvrizoTextAppearancePrimary);
            textView.setText(getItem(position).getLabel(getContext()));
            switch (getItem(position)) {
                case BLOCKED:
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_navbar_block, 0, 0, 0);
                    break;
                case FAVORITE:
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_navbar_star, 0, 0, 0);
                    break;
                case NORMAL:
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_navbar_star_hollow, 0, 0, 0);
                    break;
                case VIP:
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_navbar_heart, 0, 0, 0);
                    break;
                default:
                    break;
            }
            // Tinting runs after the icon is set, so the drawable just assigned is coloured too.
            ThemeHelper.INSTANCE.tintCompoundDrawables(textView, R.color.accent_color);

            return view;
        }

        /**
         * Same rendering as getDropDownView, used for the selected item shown in the closed
         * spinner.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            if (convertView == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.private_contact_type_spinner_item, null);
            } else {
                view = convertView;
            }
            TextView textView = view.findViewById(android.R.id.text1);
            textView.setTextAppearance(R.style.EvrizoTextAppearancePrimary);
            textView.setText(getItem(position).getLabel(getContext()));
            switch (getItem(position)) {
                case BLOCKED:
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_navbar_block, 0, 0, 0);
                    break;
                case FAVORITE:
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_navbar_star, 0, 0, 0);
                    break;
                case NORMAL:
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_navbar_star_hollow, 0, 0, 0);
                    break;
                case VIP:
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_navbar_heart, 0, 0, 0);
                    break;
                default:
                    break;
            }
            ThemeHelper.INSTANCE.tintCompoundDrawables(textView, R.color.accent_color);
            return view;
        }
    }

    /**
     * Renders phone-number types by their getLabel text, without icons; being static, it can be
     * created by AddPhoneNumberClickListener without an AddEditPrivateContact instance.
     */
    public static final class ServerTypeAdapter extends ArrayAdapter<LocalContact.SERVER_TYPES> {
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View view;
            if (convertView == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.private_contact_type_spinner_item, null);
            } else {
                view = convertView;
            }
            TextView textView = view.findViewById(android.R.id.text1);
            textView.setTextAppearance(R.style.EvrizoTextAppearancePrimary);
                textView.setText(getItem(position).getLabel(getContext()));
            return view;
        }

        public ServerTypeAdapter(Context context, int item_resource, Object[] values) {
            // As with the type adapter, the cast needs a real LocalContact.SERVER_TYPES[]; both
            // callers pass values().
            super(context, item_resource, (LocalContact.SERVER_TYPES[]) values);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            if (convertView == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.private_contact_type_spinner_item, null);
            } else {
                view = convertView;
            }

            TextView textView = view.findViewById(android.R.id.text1);
            textView.setTextAppearance(R.style.EvrizoTextAppearancePrimary);
            textView.setText(getItem(position).getLabel(getContext()));
            return view;
        }
    }
}
