/*
 * Bundles a contact record, its vCard data and a bitmap into one object; the constructor stores
 * all three exactly as given.
 */
package com.evrizo.mobile.android.rx.services.contacts.model;

import android.graphics.Bitmap;

public class CombinedContactInfo {
	public ContactDTO contactDTO;
	public VcardDTO vcardDTO;
	public Bitmap bitmap;

	public CombinedContactInfo(ContactDTO contactDTO, VcardDTO vcardDTO, Bitmap bitmap) {
		this.contactDTO = contactDTO;
		this.vcardDTO = vcardDTO;
		this.bitmap = bitmap;
	}
}
