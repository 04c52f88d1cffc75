/*
 * Mutable holder for participant contact details: every field starts null, setters store values
 * without checks, and only getDisplayName computes anything, from the two name fields.
 */
package com.evrizo.engine.sdk.conference.impl;

import android.text.TextUtils;

import com.evrizo.engine.sdk.conference.Participant;

/**
 * Plain participant, as read back from the engine.
 */
public class ParticipantImpl implements Participant {

    /**
     * No field is validated or trimmed; a name made only of spaces counts as non-empty in
     * getDisplayName.
     */
    private String id;
    private String firstName;
    private String lastName;
    private String email;
    private String businessPhone;
    private String mobilePhone;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getBusinessPhone() {
        return businessPhone;
    }

    @Override
    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    @Override
    public String getMobilePhone() {
        return mobilePhone;
    }

    @Override
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * First and last name joined by a space; either one alone when the other is empty.
     */
    @Override
    public String getDisplayName() {
        // TextUtils.isEmpty treats null and the empty string alike; with both names empty the last
        // name is returned as is, so the result may be null or empty.
        if (TextUtils.isEmpty(firstName)) {
            return lastName;
        }
        // Example: first "Ada", last null gives "Ada"; first "Ada", last "King" gives "Ada King".
        return TextUtils.isEmpty(lastName) ? firstName : firstName + " " + lastName;
    }
}
