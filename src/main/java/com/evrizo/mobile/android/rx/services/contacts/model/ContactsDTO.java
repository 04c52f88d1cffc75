/*
 * Gson-mapped result of a contact lookup, holding the query string and the contacts under JSON key
 * contact. The list starts empty when the key is absent.
 */
package com.evrizo.mobile.android.rx.services.contacts.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ContactsDTO {
	@SerializedName("query")
	private String query;

	@SerializedName("contact")
	private List<ContactDTO> contact = new ArrayList<>();

	public final List<ContactDTO> getContact() {
		return contact;
	}

	public final String getQuery() {
		return query;
	}

	/**
	 * Swaps in the given list reference rather than copying its entries.
	 */
	public final void setContact(ArrayList aContactList) {
		contact = aContactList;
	}
}
