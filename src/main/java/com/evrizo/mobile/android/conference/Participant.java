/*
 * Holds one conference participant's names, contact details and id, implementing the engine's
 * participant interface and Parcelable. The no-argument constructor sets every string to "" and
 * the setters turn null or empty input into "". This keeps the fields usable by getDisplayName,
 * equals and hashCode. getDisplayName picks a readable label from the first non-empty field in a
 * fixed order. toString builds a similar name with spaces replaced by _SPACE_, a form the chip
 * field accepts as one token. Parceling writes the seven strings as one array followed by the
 * flag.
 */
package com.evrizo.mobile.android.conference;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Participant implements com.evrizo.engine.sdk.conference.Participant, Parcelable {

	public String firstName;
	public String lastName;
	public String email;
	public String businessPhone;
	public String mobilePhone;
	public String id;
	public String organization;
	/**
	 * When true, names from toString and getDisplayName get one contact detail appended in
	 * brackets.
	 */
	public boolean showDetailsInName;

	public Participant() {
		this.firstName = "";
		this.lastName = "";
		this.email = "";
		this.businessPhone = "";
		this.mobilePhone = "";
		this.id = "";
		this.organization = "";
		this.showDetailsInName = false;
	}

	/**
	 * Creates a participant without initialising its fields.
	 */
	public Participant(int ignored) {
	}

	@Override
	public String getFirstName() {
		return firstName;
	}

	@Override
	public void setFirstName(String firstName) {
		// Null or empty becomes "", as in every setter here.
		if (TextUtils.isEmpty(firstName)) {
			this.firstName = "";
		} else {
			this.firstName = firstName;
		}
	}

	@Override
	public String getLastName() {
		return lastName;
	}

	@Override
	public void setLastName(String lastName) {
		if (TextUtils.isEmpty(lastName)) {
			this.lastName = "";
		} else {
			this.lastName = lastName;
		}
	}

	@Override
	public String getEmail() {
		return email;
	}

	@Override
	public void setEmail(String email) {
		if (TextUtils.isEmpty(email)) {
			this.email = "";
		} else {
			this.email = email;
		}
	}

	@Override
	public String getBusinessPhone() {
		return businessPhone;
	}

	@Override
	public void setBusinessPhone(String businessPhone) {
		if (TextUtils.isEmpty(businessPhone)) {
			this.businessPhone = "";
		} else {
			this.businessPhone = businessPhone;
		}
	}

	@Override
	public String getMobilePhone() {
		return mobilePhone;
	}

	@Override
	public void setMobilePhone(String mobilePhone) {
		if (TextUtils.isEmpty(mobilePhone)) {
			this.mobilePhone = "";
		} else {
			this.mobilePhone = mobilePhone;
		}
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		if (TextUtils.isEmpty(id)) {
			this.id = "";
		} else {
			this.id = id;
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Participant) {
			Participant other = (Participant) o;
			// Equal when both id and display name match. hashCode combines the same two values, so
			// equal objects hash alike.
			return id.equals(other.id) && getDisplayName().equals(other.getDisplayName());
		}
		return false;
	}

	@Override
	public int hashCode() {
		return 31 * id.hashCode() + getDisplayName().hashCode();
	}

	public String appendContactDetail(String td) {
		if (!TextUtils.isEmpty(email)) {
			td = td + "(" + email + ")";
		} else if (!TextUtils.isEmpty(businessPhone)) {
			td = td + "(" + businessPhone + ")";
		} else if (!TextUtils.isEmpty(mobilePhone)) {
			td = td + "(" + mobilePhone + ")";
		}
		return td;
	}

	@Override
	public String toString() {
		// First Ann and last " Lee " give Ann_SPACE_Lee. A first name alone keeps its trailing
		// space and gives Ann_SPACE_; a last name alone has no leading space.
		String td = "";
		if (!TextUtils.isEmpty(firstName)) {
			td = firstName + " ";
		}
		if (!TextUtils.isEmpty(lastName)) {
			td = td + lastName.trim();
		}
		if (showDetailsInName) {
			td = appendContactDetail(td);
		}
		return td.replace(" ", "_SPACE_");
	}

	@Override
	public String getDisplayName() {
		// The contact detail is appended only to names, never to the phone, e-mail or id
		// fallbacks. An id with the fixed collaboration suffix is shown without that suffix.
		if (!TextUtils.isEmpty(firstName)) {
			String name = firstName;
			if (!TextUtils.isEmpty(lastName)) {
				name = name + " " + lastName;
			}
			if (showDetailsInName) {
				name = appendContactDetail(name);
			}
			return name;
		} else if (!TextUtils.isEmpty(lastName)) {
			String name = lastName;
			if (showDetailsInName) {
				name = appendContactDetail(name);
			}
			return name;
		} else if (!TextUtils.isEmpty(businessPhone)) {
			return businessPhone;
		} else if (!TextUtils.isEmpty(mobilePhone)) {
			return mobilePhone;
		} else if (!TextUtils.isEmpty(email)) {
			return email;
		} else if (id.contains("@_collaboration.org")) {
			return id.replace("@_collaboration.org", "");
		}
		return id;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written as one array so that createFromParcel can read it back with readStringArray.
		dest.writeStringArray(new String[] {
				firstName,
				lastName,
				email,
				businessPhone,
				mobilePhone,
				id,
				organization
		});
		dest.writeInt(showDetailsInName ? 1 : 0);
	}

	public static final Creator CREATOR = new Creator() {
		@Override
		public Participant createFromParcel(Parcel in) {
			// Participant(0) leaves the fields null. They are given defaults and then overwritten
			// from the parcel in the order writeToParcel used.
			Participant participant = new Participant(0);
			participant.firstName = "";
			participant.lastName = "";
			participant.email = "";
			participant.businessPhone = "";
			participant.mobilePhone = "";
			participant.id = "";
			participant.organization = "";
			participant.showDetailsInName = false;
			String[] parts = new String[7];
			// readStringArray fills parts only when the parcel holds exactly seven strings, which
			// matches writeToParcel.
			in.readStringArray(parts);
			participant.firstName = parts[0];
			participant.lastName = parts[1];
			participant.email = parts[2];
			participant.businessPhone = parts[3];
			participant.mobilePhone = parts[4];
			participant.id = parts[5];
			participant.organization = parts[6];
			// Read after the array, as it was written.
			participant.showDetailsInName = in.readInt() != 0;
			return participant;
		}

		@Override
		public Participant[] newArray(int size) {
			return new Participant[size];
		}
	};

	/** Found among the phone's own contacts rather than the server's. */
	public boolean isLocalContact;
}
