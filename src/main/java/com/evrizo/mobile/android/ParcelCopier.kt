package com.evrizo.mobile.android

import android.os.Parcel
import android.os.Parcelable

/**
 * Deep copies a Parcelable by writing it to a Parcel and reading it back, so that edits to the
 * copy leave the original untouched.
 */
object ParcelCopier {

    @JvmStatic
    fun copy(value: Parcelable): Parcelable {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            parcel.setDataPosition(0)
            return parcel.readParcelable(value.javaClass.classLoader)!!
        } finally {
            parcel.recycle()
        }
    }
}
