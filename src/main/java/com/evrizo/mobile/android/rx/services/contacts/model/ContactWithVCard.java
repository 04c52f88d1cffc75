/*
 * Holds a contact record and its vCard data side by side; both public fields start null.
 */
package com.evrizo.mobile.android.rx.services.contacts.model;

public class ContactWithVCard {
	public ContactDTO contactDTO;
	public VcardDTO vcardDTO;
}
