package com.evrizo.mobile.android.rx.services.contacts.model;

import java.util.ArrayList;
import java.util.List;

import vb.c_2;

/**
 * Holds a list of labelled fields, each with a current value, a requested value and an editable
 * flag.
 */
public class FieldsDTO {

	/**
	 * FieldDTO is a non-static inner class, so every instance is tied to an enclosing FieldsDTO.
	 */
	public class FieldDTO {
		@c_2("label")
		public String label;

		@c_2("id")
		public String id;

		@c_2("currentValue")
		public String currenValue;

		@c_2("requestedValue")
		public String requestedValue;

		@c_2("editable")
		public boolean editable;

		public FieldDTO() {
		}
	}

	@c_2("field")
	public List<FieldDTO> field = new ArrayList<>();

	public FieldsDTO() {
	}
}
