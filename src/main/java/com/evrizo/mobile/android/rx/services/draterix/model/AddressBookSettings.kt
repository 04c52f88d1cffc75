/*
 * Carries a user's address book sync settings through Gson and Parcel. writeToParcel and
 * createFromParcel must keep the same field order: a presence flag then orgId, username, the
 * syncConfigType name, then a presence flag then the nested AddressBookConfig.
 */
package com.evrizo.mobile.android.rx.services.draterix.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Address book synchronisation settings.
 *
 * @property orgId organisation id
 * @property username Evrizo username
 * @property syncConfigType which contacts are synchronised
 * ‎@property addressBookConfig provide configuration of the user and external contact sources
 */
data class AddressBookSettings(
	@SerializedName("orgId")
	val orgId: Long?,

	@SerializedName("username")
	val username: String?,

	@SerializedName("syncConfigType")
	val syncConfigType: SyncConfigType,

	@SerializedName("addressBookConfig")
	val addressBookConfig: AddressBookConfig?
) : Parcelable {
	enum class SyncConfigType {
		OFF, FAVOURITES, ALL
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each nullable field gets an int flag, 1 when present and 0 when absent, so the reader
		// knows whether a value follows.
		if (orgId != null) {
			parcel.writeInt(1)
			parcel.writeLong(orgId)
		} else
			parcel.writeInt(0)
		parcel.writeString(username)
		// Written by name; createFromParcel turns it back with valueOf, which throws on an unknown
		// name.
		parcel.writeString(syncConfigType.name)
		if (addressBookConfig != null) {
			parcel.writeInt(1)
			// Writes the nested config's two enum names inline, with no length or marker of its
			// own.
			addressBookConfig.writeToParcel(parcel, flags)
		} else
			parcel.writeInt(0)
	}

	companion object CREATOR : Parcelable.Creator<AddressBookSettings> {
		override fun createFromParcel(parcel: Parcel): AddressBookSettings {
			val orgId = if (parcel.readInt() == 0) null else parcel.readLong()
			val username = parcel.readString()
			val syncConfigType = SyncConfigType.valueOf(parcel.readString()!!)
			val addressBookConfig = if (parcel.readInt() == 0) null else AddressBookConfig.createFromParcel(parcel)
			return AddressBookSettings(orgId, username, syncConfigType, addressBookConfig)
		}

		override fun newArray(size: Int): Array<AddressBookSettings?> {
			return arrayOfNulls(size)
		}
	}
}
