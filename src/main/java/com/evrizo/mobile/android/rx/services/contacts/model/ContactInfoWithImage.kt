/*
 * Pairs a ContactDTO with an optional Bitmap so both can travel together through a single Parcel.
 */
package com.evrizo.mobile.android.rx.services.contacts.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class ContactInfoWithImage(val contactDTO: ContactDTO, val bitmap: Bitmap?) : Parcelable  {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The contact's fields are written inline first, then the bitmap. createFromParcel reads them
     * back in that order, loading the bitmap with this class's loader.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        contactDTO.writeToParcel(parcel, flags)
        parcel.writeParcelable(bitmap, flags)
    }

    companion object CREATOR : Parcelable.Creator<ContactInfoWithImage> {
        override fun createFromParcel(parcel: Parcel): ContactInfoWithImage {
            return ContactInfoWithImage(
                ContactDTO.createFromParcel(parcel),
                parcel.readParcelable(ContactInfoWithImage::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ContactInfoWithImage?> {
            return arrayOfNulls(size)
        }
    }
}
