/*
 * Holds three optional flags, "create", "update" and "remove", filled by Gson and carried across
 * an Android Parcel inside Permissions. The writer and the Creator reader handle the fields in one
 * fixed order, each as a presence int followed, only when set, by a 1 or 0 value. Changing the
 * order on one side alone shifts every later read, including the reads Permissions makes after
 * this object.
 */
package com.evrizo.mobile.android.rx.services.directory.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Groups(

        @field:SerializedName("create")
        private val create: Boolean? = null,

        @field:SerializedName("update")
        private val update: Boolean? = null,

        @field:SerializedName("remove")
        private val remove: Boolean? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {

        // A null field costs one int and a set field two, so update=true with the other two null
        // gives the sequence 0, 1,1, 0.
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

    class Creator : Parcelable.Creator<Groups> {
        override fun createFromParcel(parcel: Parcel): Groups {

            var create: Boolean? = null
            var update: Boolean? = null
            var remove: Boolean? = null

            // The inner readInt runs only after a nonzero flag, mirroring the writer, so nulls
            // survive the round trip.
            if(parcel.readInt() != 0){
                create = (parcel.readInt() != 0)
            }

            if(parcel.readInt() != 0){
                update = (parcel.readInt() != 0)
            }

            if(parcel.readInt() != 0){
                remove = (parcel.readInt() != 0)
            }

            return Groups(
                    create = create,
                    update = update,
                    remove = remove
            )
        }

        override fun newArray(size: Int): Array<Groups?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Groups> = Groups.Creator()
    }
}
