/*
 * Gson-mapped list of labelled fields, each with an id, current and requested values and an
 * editable flag; the list starts empty when the key is absent.
 */
package com.evrizo.mobile.android.rx.services.contacts.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FieldsDTO {

	public class FieldDTO {
		@SerializedName("label")
		public String label;

		@SerializedName("id")
		public String id;

		@SerializedName("currentValue")
		public String currenValue;

		@SerializedName("requestedValue")
		public String requestedValue;

		@SerializedName("editable")
		public boolean editable;

		public FieldDTO() {
		}
	}

	@SerializedName("field")
	public List<FieldDTO> field = new ArrayList<>();

	public FieldsDTO() {
	}
}
