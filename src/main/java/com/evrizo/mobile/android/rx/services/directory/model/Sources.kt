/*
 * Describes one directory source, made of an id, a Provider and Permissions, and is the element
 * type that DirectorySources writes after its count. It parcels the id as a string and puts each
 * nested object behind a presence int, then reads them back in the same order through the nested
 * CREATOR fields.
 */
package com.evrizo.mobile.android.rx.services.directory.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Sources(

        @field:SerializedName("id")
        val id: String? = null,

        @field:SerializedName("provider")
        val provider: Provider? = Provider(),

        @field:SerializedName("permissions")
        private val permissions: Permissions? = Permissions()

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(id)

        // Example: id="a", provider present, permissions null writes the string, then 1 and the
        // Provider's data, then a single 0.
        if (provider ==  null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            provider.writeToParcel(dest, flags)
        }

        if(permissions == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            permissions.writeToParcel(dest, flags)
        }

    }

    class Creator : Parcelable.Creator<Sources> {
        override fun createFromParcel(parcel: Parcel): Sources {

            var provider: Provider? = null
            var permissions: Permissions? = null

            // The id is read before the flags because the writer put it first, and the locals
            // above are filled only when a flag is nonzero.
            val sourceID = parcel.readString()

            if(parcel.readInt() != 0){
                provider = (Provider.CREATOR.createFromParcel(parcel))
            }

            if(parcel.readInt() != 0){
                permissions = (Permissions.CREATOR.createFromParcel(parcel))
            }

            return Sources(
                    id = sourceID,
                    provider = provider,
                    permissions = permissions
            )
        }

        override fun newArray(size: Int): Array<Sources?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sources> = Sources.Creator()
    }
}
