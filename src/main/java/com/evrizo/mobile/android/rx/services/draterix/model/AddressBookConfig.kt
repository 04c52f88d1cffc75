package com.evrizo.mobile.android.rx.services.draterix.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * DrateRix configuration for phone provided by server
 *
 * @property usersSync data source for the evrizo users on the phone
 * ‎@property externalContactsSync data source for the external contacts on the phone
 */
data class AddressBookConfig(

		@SerializedName("usersSync")
		val usersSync: UsersSync,

		@SerializedName("externalContactsSync")
		val externalContactsSync: ExternalContactsSync
) : Parcelable {
	enum class UsersSync {
		DISABLED, CURRENT_ORG_USERS_ONLY, CURRENT_AND_LINKED_ORG_USERS
	}

	enum class ExternalContactsSync {
		DISABLED, USER_CONTACTS_ONLY, ALL_CONTACTS
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Both enums are written by name, and createFromParcel must read them back in this same order.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(usersSync.name)
		parcel.writeString(externalContactsSync.name)
	}

	companion object CREATOR : Parcelable.Creator<AddressBookConfig> {
		/**
		 * valueOf throws IllegalArgumentException for an unknown name, and !! throws when a string
		 * is null.
		 */
		override fun createFromParcel(parcel: Parcel): AddressBookConfig {
			return AddressBookConfig(
					UsersSync.valueOf(parcel.readString()!!),
					ExternalContactsSync.valueOf(parcel.readString()!!))
		}

		override fun newArray(size: Int): Array<AddressBookConfig?> {
			return arrayOfNulls(size)
		}
	}
}
