/*
 * Contact details of one conference participant, each exposed as a string getter and setter pair,
 * plus a display name that can only be read.
 */
package com.evrizo.engine.sdk.conference;

/**
 * A person taking part in a conference.
 */
public interface Participant {

    String getId();

    void setId(String id);

    String getFirstName();

    void setFirstName(String firstName);

    String getLastName();

    void setLastName(String lastName);

    String getEmail();

    void setEmail(String email);

    String getBusinessPhone();

    void setBusinessPhone(String businessPhone);

    String getMobilePhone();

    void setMobilePhone(String mobilePhone);

    String getDisplayName();
}
