/*
 * Groups the contact and group permission objects and parcels them by nesting. For each child it
 * writes a presence int and then, if the child is present, the child's own fields into the same
 * Parcel. Reading mirrors this by handing the parcel to Contacts.CREATOR and then Groups.CREATOR,
 * so each child reader must consume exactly what its writer produced.
 */
package com.evrizo.mobile.android.rx.services.directory.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Permissions(

        @field:SerializedName("contacts")
        private val contacts: Contacts? = Contacts(),

        @field:SerializedName("groups")
        private val groups: Groups? = Groups()

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // A null child takes one int, while a present Contacts takes its flag plus three to six
        // ints of its own.
        if (contacts ==  null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contacts.writeToParcel(dest, flags)
        }

        if(groups == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            groups.writeToParcel(dest, flags)
        }

    }

    class Creator : Parcelable.Creator<Permissions> {
        override fun createFromParcel(parcel: Parcel): Permissions {

            var contacts: Contacts? = null
            var groups: Groups? = null

            if(parcel.readInt() != 0){
                contacts = (Contacts.CREATOR.createFromParcel(parcel))
            }

            if(parcel.readInt() != 0){
                groups = (Groups.CREATOR.createFromParcel(parcel))
            }

            return Permissions(
                    contacts = contacts,
                    groups = groups
            )
        }

        override fun newArray(size: Int): Array<Permissions?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Permissions> = Permissions.Creator()
    }
}
