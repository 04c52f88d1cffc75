/*
 * Carries three optional permission flags that Gson fills from the "create", "update" and "remove"
 * keys, and lets them cross an Android Parcel. writeToParcel and Creator.createFromParcel walk the
 * fields in one fixed order, create, update, remove, so the reader stays in step with the writer
 * only while both keep that order. The CREATOR field is what the Parcel machinery and Permissions
 * use to rebuild an instance.
 */
package com.evrizo.mobile.android.rx.services.directory.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Contacts(

        @field:SerializedName("create")
        private val create: Boolean? = null,

        @field:SerializedName("update")
        private val update: Boolean? = null,

        @field:SerializedName("remove")
        private val remove: Boolean? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contacts> = Contacts.Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {

        // Example: create=true, update=null, remove=false writes 1,1 then 0 then 1,0, so a null
        // field takes one int and a set field takes two.
        if (create == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (create) 1 else 0)
        }

        if(update == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (update) 1 else 0)
        }

        if(remove == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (remove) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<Contacts> {
        override fun createFromParcel(parcel: Parcel): Contacts {

            var create: Boolean? = null
            var update: Boolean? = null
            var remove: Boolean? = null

            // A zero flag means no value int follows, so the field stays null instead of becoming
            // false.
            if(parcel.readInt() != 0){
                create = (parcel.readInt() != 0)
            }

            if(parcel.readInt() != 0){
                update = (parcel.readInt() != 0)
            }

            if(parcel.readInt() != 0){
                remove = (parcel.readInt() != 0)
            }

            return Contacts(
                    create = create,
                    update = update,
                    remove = remove
            )
        }

        override fun newArray(size: Int): Array<Contacts?> = arrayOfNulls(size)
    }
}
