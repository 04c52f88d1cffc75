/*
 * Wraps the list found under the "sources" key and parcels it as a count followed by each Sources
 * written inline.
 */
package com.evrizo.mobile.android.rx.services.directory.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DirectorySources(@field:SerializedName("sources") val sources: ArrayList<Sources> = arrayListOf()) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(sources.size)
        // Elements get no presence flag of their own, and an empty list writes only the count 0.
        sources.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<DirectorySources> {
        override fun createFromParcel(parcel: Parcel): DirectorySources = with(parcel) {
            // Reads the count first, then that many Sources from the same parcel, in write order.
            DirectorySources(ArrayList<Sources>().apply { repeat(readInt()) { add(Sources.CREATOR.createFromParcel(parcel)) } })
        }

        override fun newArray(size: Int) = arrayOfNulls<DirectorySources>(size)
    }
}
