/*
 * Models a contact's vCard as nested Gson-mapped types (formatted name, name parts, organisation,
 * address, email, phones, groups and custom fields) and lets it travel through Android Parcels.
 * Each nested type writes its values to a Parcel, and its CREATOR reads them back in the same
 * order, so writer and reader must change together. VcardDTO itself only wraps one Description,
 * which fromLocalContact rebuilds from a device contact and getDescription exposes. Tel helpers
 * classify a phone by case-insensitive substring matches on its type resources.
 */
package com.evrizo.mobile.android.rx.services.contacts.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrizo.mobile.android.contacts.LocalContact;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public class VcardDTO implements Parcelable {
	/**
	 * Starts as an empty Description, so getDescription is non-null after the no-arg constructor;
	 * the Parcel constructor replaces it with whatever was written, which can be null.
	 */
	@SerializedName("Description")
	private Description description = new Description();

	/**
	 * Body of the vCard; the field names follow the JSON keys, and every list-valued field starts
	 * empty from the constructor.
	 */
	public static class Description implements Parcelable {

		@SerializedName("FN")
		String FN;
		@SerializedName("N")
		Names N;
		@SerializedName("ORG")
		Org ORG;
		@SerializedName("ADR")
		Adr ADR;
		@SerializedName("EMAIL")
		Email EMAIL;
		@SerializedName("TEL")
		List<Tel> TEL;
		@SerializedName("group")
		List<Group> group;
		@SerializedName("field")
		List<Field> field;

		/**
		 * One phone entry: a number string plus a list of Type resources that the has*Type helpers
		 * scan.
		 */
		public static class Tel implements Parcelable {
			@SerializedName("value")
			String value;
			@SerializedName("type")
			List<Type> type;
			@SerializedName("parseType")
			String parseType;

			public Tel() {
			}

			/**
			 * Joins the types with commas through each Type's toString, which is its resource; for
			 * example, resources home and cell give home,cell.
			 */
			public final String joinTypes() {
				return StringUtils.join(type, ",");
			}

			public final String getValue() {
				return this.value;
			}

			/**
			 * The match is a case-insensitive substring test, so CELL, Mobile or mobilePhone all
			 * count, and a null resource matches nothing; the loop returns on the first hit.
			 */
			public final boolean hasMobileType() {
				for (Type t : this.type) {
					if (StringUtils.containsIgnoreCase(t.resource, "cell") || StringUtils
							.containsIgnoreCase(t.resource, "mobile")) {
						return true;
					}
				}
				return false;
			}

			/**
			 * Uses the same scan as hasMobileType for the substring fax, so a resource such as
			 * WORK_FAX also makes hasWorkType true.
			 */
			public final boolean hasFaxType() {
				for (Type t : this.type) {
					if (StringUtils.containsIgnoreCase(t.resource, "fax")) {
						return true;
					}
				}
				return false;
			}

			/**
			 * Delegates each entry to Type.isHome and returns false for an empty list.
			 */
			public final boolean hasHomeType() {
				for (Type t : this.type) {
					if (t.isHome()) {
						return true;
					}
				}
				return false;
			}

			public final boolean hasWorkType() {
				for (Type t : this.type) {
					if (t.isWork()) {
						return true;
					}
				}
				return false;
			}

			@Override
			public String toString() {
				// Prints the number and the type list, for example 123:[cell].
				return this.value + ":" + this.type.toString();
			}

			@Override
			public int describeContents() {
				return 0;
			}

			/**
			 * Writes value, then the type list, then parseType; createFromParcel below must read
			 * them in exactly this order.
			 */
			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(this.value);
				dest.writeTypedList(this.type);
				dest.writeString(this.parseType);
			}

			public static final Creator<Tel> CREATOR = new Creator<Tel>() {
				@Override
				public Tel createFromParcel(Parcel in) {
					Tel t = new Tel();
					t.value = in.readString();
					// createTypedArrayList rebuilds each element with Type.CREATOR, mirroring
					// writeTypedList above.
					t.type = in.createTypedArrayList(Type.CREATOR);
					t.parseType = in.readString();
					return t;
				}

				@Override
				public Tel[] newArray(int size) {
					return new Tel[size];
				}
			};
		}

		/**
		 * Lists start empty so scans and toString on a fresh Description never meet null lists;
		 * the single-valued parts stay null until set.
		 */
		public Description() {
			this.TEL = new ArrayList<>();
			this.group = new ArrayList<>();
			this.field = new ArrayList<>();
		}

		public final Adr getAdr() {
			return this.ADR;
		}

		public final Email getEmail() {
			return this.EMAIL;
		}

		public final List<Field> getField() {
			return this.field;
		}

		public final Org getOrg() {
			return this.ORG;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public final List<Tel> getTel() {
			return this.TEL;
		}

		@Override
		public String toString() {
			// Missing parts print as placeholders such as no org, while a null FN prints as null;
			// nested parts supply their own toString.
			return this.FN + ":<" + (this.N != null ? this.N.toString() : "no names") + ">:<" + (this.ORG != null ?
					this.ORG.toString() :
					"no org") + ">:<" + (this.EMAIL != null ? this.EMAIL.toString() : "no email") + ">:<" + (
					this.field != null ? this.field.toString() : "no field") + ">:<" + (
					this.group != null ? this.group.toString() : "no group") + ">:<" + (this.TEL != null ? this.TEL.toString() : "no tel") + ">";
		}

		/**
		 * Group membership held as a plain value; toString returns only that value.
		 */
		public static class Group implements Parcelable {
			@SerializedName("value")
			String value;
			@SerializedName("parseType")
			String parseType;

			@Override
			public String toString() {
				return this.value;
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(this.value);
				dest.writeString(this.parseType);
			}

			public static final Creator<Group> CREATOR = new Creator<Group>() {
				@Override
				public Group createFromParcel(Parcel in) {
					Group g = new Group();
					g.value = in.readString();
					g.parseType = in.readString();
					return g;
				}

				@Override
				public Group[] newArray(int size) {
					return new Group[size];
				}
			};
		}

		/**
		 * Custom field pairing a value with an id; toString gives value:id.
		 */
		public static class Field implements Parcelable {
			@SerializedName("value")
			String value;
			@SerializedName("id")
			String id;

			public final String getId() {
				return id;
			}

			public final String getValue() {
				return this.value;
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public String toString() {
				return this.value + ":" + this.id;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(this.value);
				dest.writeString(this.id);
			}

			public static final Creator<Field> CREATOR = new Creator<Field>() {
				@Override
				public Field createFromParcel(Parcel in) {
					Field f = new Field();
					f.value = in.readString();
					f.id = in.readString();
					return f;
				}

				@Override
				public Field[] newArray(int size) {
					return new Field[size];
				}
			};
		}

		/**
		 * Postal address parts; the parcel carries Country, Locality, Street, Pcode and parseType
		 * in that order.
		 */
		public static class Adr implements Parcelable {
			@SerializedName("type")
			Type type;
			@SerializedName("Country")
			String Country;
			@SerializedName("Locality")
			String Locality;
			@SerializedName("Street")
			String Street;
			@SerializedName("Pcode")
			String Pcode;
			@SerializedName("parseType")
			String parseType;

			public final String getCountry() {
				return this.Country;
			}

			public final String getLocality() {
				return this.Locality;
			}

			public final String getPcode() {
				return this.Pcode;
			}

			public final String getStreet() {
				return this.Street;
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(this.Country);
				dest.writeString(this.Locality);
				dest.writeString(this.Street);
				dest.writeString(this.Pcode);
				dest.writeString(this.parseType);
			}

			public static final Creator<Adr> CREATOR = new Creator<Adr>() {
				@Override
				public Adr createFromParcel(Parcel in) {
					Adr a = new Adr();
					a.Country = in.readString();
					a.Locality = in.readString();
					a.Street = in.readString();
					a.Pcode = in.readString();
					a.parseType = in.readString();
					return a;
				}

				@Override
				public Adr[] newArray(int size) {
					return new Adr[size];
				}
			};
		}

		/**
		 * Name parts; toString prints Given before Family, although the parcel order is Family,
		 * parseType, Given.
		 */
		public static class Names implements Parcelable {
			@SerializedName("Family")
			String Family;
			@SerializedName("parseType")
			String parseType;
			@SerializedName("Given")
			String Given;

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public String toString() {
				return this.Given + ":" + this.Family;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(this.Family);
				dest.writeString(this.parseType);
				dest.writeString(this.Given);
			}

			public static final Creator<Names> CREATOR = new Creator<Names>() {
				@Override
				public Names createFromParcel(Parcel in) {
					Names n = new Names();
					n.Family = in.readString();
					n.parseType = in.readString();
					n.Given = in.readString();
					return n;
				}

				@Override
				public Names[] newArray(int size) {
					return new Names[size];
				}
			};
		}

		/**
		 * Organisation name and unit; toString gives Orgname:Orgunit.
		 */
		public static class Org implements Parcelable {
			@SerializedName("Orgname")
			String Orgname;
			@SerializedName("Orgunit")
			String Orgunit;
			@SerializedName("parseType")
			String parseType;

			public final String getOrgname() {
				return this.Orgname;
			}

			public final String getOrgunit() {
				return this.Orgunit;
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public String toString() {
				return this.Orgname + ":" + this.Orgunit;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(this.Orgname);
				dest.writeString(this.Orgunit);
				dest.writeString(this.parseType);
			}

			public static final Creator<Org> CREATOR = new Creator<Org>() {
				@Override
				public Org createFromParcel(Parcel in) {
					Org o = new Org();
					o.Orgname = in.readString();
					o.Orgunit = in.readString();
					o.parseType = in.readString();
					return o;
				}

				@Override
				public Org[] newArray(int size) {
					return new Org[size];
				}
			};
		}

		/**
		 * Wraps one type resource string; isHome and isWork are case-insensitive substring checks,
		 * so a resource containing both words satisfies both.
		 */
		public static class Type implements Parcelable {
			@SerializedName("resource")
			String resource;

			public Type() {
			}

			public final boolean isHome() {
				return StringUtils.containsIgnoreCase(this.resource, "home");
			}

			public final boolean isWork() {
				return StringUtils.containsIgnoreCase(this.resource, "work");
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public String toString() {
				return this.resource;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(this.resource);
			}

			public static final Creator<Type> CREATOR = new Creator<Type>() {
				@Override
				public Type createFromParcel(Parcel in) {
					Type t = new Type();
					t.resource = in.readString();
					return t;
				}

				@Override
				public Type[] newArray(int size) {
					return new Type[size];
				}
			};
		}

		/**
		 * Writes the lists first, then the single parts, then FN, and the CREATOR below reads in
		 * the same sequence. writeParcelable records the class name with each part, so null parts
		 * come back as null.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeTypedList(this.TEL);
			dest.writeTypedList(this.group);
			dest.writeTypedList(this.field);
			dest.writeParcelable(this.EMAIL, flags);
			dest.writeParcelable(this.ORG, flags);
			dest.writeParcelable(this.ADR, flags);
			dest.writeParcelable(this.N, flags);
			dest.writeString(this.FN);
		}

		public static final Creator<Description> CREATOR = new Creator<Description>() {
			@Override
			public Description createFromParcel(Parcel in) {
				Description d = new Description();
				d.TEL = new ArrayList<>();
				d.group = new ArrayList<>();
				d.field = new ArrayList<>();
				// These assignments take whatever the parcel holds, so a list written as null
				// comes back null rather than empty.
				d.TEL = in.createTypedArrayList(Tel.CREATOR);
				d.group = in.createTypedArrayList(Group.CREATOR);
				d.field = in.createTypedArrayList(Field.CREATOR);
				// Each part is read with its own class loader, which readParcelable needs to
				// locate that class's CREATOR.
				d.EMAIL = in.readParcelable(Email.class.getClassLoader());
				d.ORG = in.readParcelable(Org.class.getClassLoader());
				d.ADR = in.readParcelable(Adr.class.getClassLoader());
				d.N = in.readParcelable(Names.class.getClassLoader());
				d.FN = in.readString();
				return d;
			}

			@Override
			public Description[] newArray(int size) {
				return new Description[size];
			}
		};

		/**
		 * A single email value with one optional Type; toString prints value:type, showing null
		 * when no type is set.
		 */
		public static class Email implements Parcelable {
			@SerializedName("value")
			String value;
			@SerializedName("parseType")
			String parseType;
			@SerializedName("type")
			Type type;

			public final Type getType() {
				return this.type;
			}

			public final String getValue() {
				return this.value;
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public String toString() {
				return this.value + ":" + this.type;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(this.value);
				dest.writeString(this.parseType);
				// The type goes through writeParcelable, so it is read back with readParcelable
				// and may be null.
				dest.writeParcelable(this.type, flags);
			}

			public static final Creator<Email> CREATOR = new Creator<Email>() {
				@Override
				public Email createFromParcel(Parcel in) {
					Email e = new Email();
					e.value = in.readString();
					e.parseType = in.readString();
					e.type = in.readParcelable(Type.class.getClassLoader());
					return e;
				}

				@Override
				public Email[] newArray(int size) {
					return new Email[size];
				}
			};
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the Description as a Parcelable, class name included, and the Parcel constructor
		// reads it back.
		dest.writeParcelable(this.description, flags);
	}

	public static final Creator<VcardDTO> CREATOR = new Creator<VcardDTO>() {
		@Override
		public VcardDTO createFromParcel(Parcel in) {
			return new VcardDTO(in);
		}

		@Override
		public VcardDTO[] newArray(int size) {
			return new VcardDTO[size];
		}
	};

	/**
	 * Replaces the whole Description, so any earlier groups, fields or address are dropped. Name
	 * parts are always set, possibly to null, while ORG and EMAIL are created only when the local
	 * contact has them.
	 */
	public final void fromLocalContact(LocalContact aLocalContact) {
		this.description = new Description();
		this.description.N = new Description.Names();
		this.description.N.Family = aLocalContact.familyName;
		this.description.N.Given = aLocalContact.givenName;
		if (aLocalContact.organization != null) {
			this.description.ORG = new Description.Org();
			this.description.ORG.Orgname = aLocalContact.organization;
		}
		if (aLocalContact.email != null) {
			this.description.EMAIL = new Description.Email();
			this.description.EMAIL.value = aLocalContact.email;
		}

		// Rebuilt as one Tel per entry of phoneObjects, in the same order.
		this.description.TEL = new ArrayList<>();

		for (JSONObject jsonPhone : aLocalContact.phoneObjects) {
			Description.Tel tel = new Description.Tel();
			List<Description.Type> typeList = new ArrayList<>();
			try {
				// getString throws when phoneNumber is absent; the catch then leaves this Tel with
				// a null value and a null type, and it is still added below.
				tel.value = jsonPhone.getString("phoneNumber");
				Description.Type type = new Description.Type();
				// optString yields an empty string when type is missing, giving one Type with an
				// empty resource that matches no has*Type check. For example, an entry with
				// phoneNumber 123 and type mobile becomes value 123 with types [mobile], and
				// hasMobileType returns true.
				type.resource = jsonPhone.optString("type");
				typeList.add(type);
				tel.type = typeList;
			} catch (JSONException e) {
				e.printStackTrace();
			}
			this.description.TEL.add(tel);
		}
	}

	public final Description getDescription() {
		return description;
	}

	public VcardDTO() {
	}

	/**
	 * Counterpart of writeToParcel, used by CREATOR: it reads the Description using that class's
	 * loader.
	 */
	public VcardDTO(Parcel in) {
		this.description = in.readParcelable(Description.class.getClassLoader());
	}
}
