/*
 * Describes a directory provider by its kind, its name and optional Metadata, and parcels them in
 * that order: two strings, then a presence int before the nested Metadata. Sources writes and
 * reads a Provider inline within its own parcel data, so the field order here is part of that
 * layout.
 */
package com.evrizo.mobile.android.rx.services.directory.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Provider(

        @field:SerializedName("kind")
        private val kind: String? = null,

        @field:SerializedName("name")
        val name: String? = null,

        @field:SerializedName("metadata")
        private val metadata: Metadata? = Metadata()

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(kind)
        dest.writeString(name)

        // The flag lets a null Metadata come back as null rather than as the default empty
        // Metadata().
        if(metadata == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            metadata.writeToParcel(dest, flags)
        }

    }

    class Creator : Parcelable.Creator<Provider> {
        override fun createFromParcel(parcel: Parcel): Provider {

            val kind = parcel.readString()
            val name = parcel.readString()

            var metadataItem: Metadata? = null

            if(parcel.readInt() != 0){
                metadataItem = Metadata.CREATOR.createFromParcel(parcel)
            }

            return Provider(
                    kind = kind,
                    name = name,
                    metadata = metadataItem
            )
        }

        override fun newArray(size: Int): Array<Provider?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Provider> = Provider.Creator()
    }
}
