/*
 * Holds one person attached to an event: an id, a first and last name, an email and two phone
 * numbers. It turns them into a display string through a fixed chain of fallbacks.
 * showDetailsWithName is transient, so Gson skips it, and equals and hashCode ignore it. It is
 * still written to and read from the Parcel as the last item. When the flag is set, getDisplayName
 * runs a name through appendContactDetail, so two participants that compare equal can still
 * display differently.
 */
package com.evrizo.mobile.android.rx.services.events.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventParticipant implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("businessPhone")
    @Expose
    private String businessPhone;
    @SerializedName("mobilePhone")
    @Expose
    private String mobilePhone;

    /**
     * When true, getDisplayName adds a contact detail in parentheses after a name. It has no
     * effect when the display falls back to a phone, an email or the id.
     */
    private transient boolean showDetailsWithName;

    public EventParticipant(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        firstName = (String) in.readValue(String.class.getClassLoader());
        lastName = (String) in.readValue(String.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        businessPhone = (String) in.readValue(String.class.getClassLoader());
        mobilePhone = (String) in.readValue(String.class.getClassLoader());
        // Stored as an int, 1 or 0, after the six strings, matching the last write in
        // writeToParcel.
        showDetailsWithName = in.readInt() != 0;
    }

    public EventParticipant() {
    }

    /**
     * Copies the six serialized fields only. showDetailsWithName keeps its default of false in the
     * copy.
     */
    public EventParticipant(EventParticipant source) {
        this.id = source.id;
        this.firstName = source.firstName;
        this.lastName = source.lastName;
        this.email = source.email;
        this.businessPhone = source.businessPhone;
        this.mobilePhone = source.mobilePhone;
    }

    /**
     * Returns true only when the id is null or empty and a first or last name is present. For
     * example, id null with firstName "Ann" gives true, and any non-empty id gives false. A null
     * argument throws NullPointerException.
     */
    public static boolean hasNameWithoutId(EventParticipant eventParticipant) {
        if (TextUtils.isEmpty(eventParticipant.id)) {
            return !TextUtils.isEmpty(eventParticipant.firstName) ||
                    !TextUtils.isEmpty(eventParticipant.lastName);
        }
        return false;
    }

    /**
     * Appends the first non-empty value of email, then businessPhone, then mobilePhone, in
     * parentheses with no space. For example, "Ann Lee" with email "a@x" gives "Ann Lee(a@x)". If
     * all three are empty, the name comes back unchanged.
     */
    public String appendContactDetail(String name) {
        String value = name;
        if (!TextUtils.isEmpty(email)) {
            value += "(" + email + ")";
        } else if (!TextUtils.isEmpty(businessPhone)) {
            value += "(" + businessPhone + ")";
        } else if (!TextUtils.isEmpty(mobilePhone)) {
            value += "(" + mobilePhone + ")";
        }
        return value;
    }

    /**
     * The first non-empty of email, businessPhone or mobilePhone (the detail appendContactDetail
     * would add), or null when none is set.
     */
    public String getDetails() {
        if (!TextUtils.isEmpty(email)) return email;
        if (!TextUtils.isEmpty(businessPhone)) return businessPhone;
        return TextUtils.isEmpty(mobilePhone) ? null : mobilePhone;
    }

    /**
     * Tries, in order: first name (plus last name when present), then last name alone, then
     * businessPhone, mobilePhone and email, and finally the id. For example, firstName "Ann" and
     * lastName "Lee" give "Ann Lee", or "Ann Lee(a@x)" when showDetailsWithName is set and the
     * email is "a@x".
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(firstName)) {
            String displayName = firstName;
            if (!TextUtils.isEmpty(lastName)) {
                displayName = displayName +  " " +lastName;
            }
            return showDetailsWithName ? appendContactDetail(displayName) : displayName;
        }

        String displayName;

        if (!TextUtils.isEmpty(lastName)) {
            displayName = lastName;
            return showDetailsWithName ? appendContactDetail(displayName) : displayName;
        } else if (!TextUtils.isEmpty(businessPhone)) {
            return businessPhone;
        } else if (!TextUtils.isEmpty(mobilePhone)) {
            return mobilePhone;
        } else if (!TextUtils.isEmpty(email)) {
            return email;
        }

        // Last resort: if every other field is empty, the id is used. The result is null when the
        // id is null too.
        String currentId = id;
        // Strip the collaboration domain suffix from the id
        if (currentId != null && currentId.contains("@_collaboration.org")) {
            currentId = currentId.replace("@_collaboration.org", "");
        }
        return currentId;


    }

    public void setShowDetailsWithName(boolean showDetailsWithName) {
        this.showDetailsWithName = showDetailsWithName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the six serialized fields are compared. showDetailsWithName is left out, and
        // hashCode leaves it out as well.
        if ((o == null) || (getClass() != o.getClass())) return false;
        EventParticipant that = (EventParticipant) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(firstName, that.firstName) &&
                Objects.equals(lastName, that.lastName) &&
                Objects.equals(email, that.email) &&
                Objects.equals(businessPhone, that.businessPhone) &&
                Objects.equals(mobilePhone, that.mobilePhone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, firstName, lastName, email, businessPhone, mobilePhone);
    }

    @Override
    public String toString() {
        return "EventParticipant{" +
                "id='" + id + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", email='" + email + '\'' +
                ", businessPhone='" + businessPhone + '\'' +
                ", mobilePhone='" + mobilePhone + '\''
                + ", showDetailsWithName='" + showDetailsWithName + '\'' +
                '}';
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: the six strings first, then the flag as an
        // int.
        dest.writeValue(id);
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(email);
        dest.writeValue(businessPhone);
        dest.writeValue(mobilePhone);
        dest.writeInt(showDetailsWithName ? 1 : 0);
    }

    public static final Creator<EventParticipant> CREATOR = new Creator<EventParticipant>() {
        @Override
        public EventParticipant createFromParcel(Parcel in) {
            return new EventParticipant(in);
        }

        @Override
        public EventParticipant[] newArray(int size) {
            return new EventParticipant[size];
        }
    };
}
