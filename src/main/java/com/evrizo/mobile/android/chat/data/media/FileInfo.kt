/*
 * Describes an attached file by path, MIME type, size, name and URL, and writes it to a Parcel.
 * Subclasses extend the parcel by calling this writeToParcel first and then appending their own
 * fields.
 */
package com.evrizo.mobile.android.chat.data.media

import android.os.Parcel
import android.os.Parcelable

open class FileInfo(
    var path: String?,
    var mimeType: String?,
    var size: Long?,
    var fileName: String?,
    var url: String?
) : Parcelable {

    constructor() : this(null, null, null, null, null)

    open fun hasFileName(): Boolean {
        return fileName != null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel order is path, mimeType, fileName, url, then size, which is not the constructor's
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(mimeType)
        parcel.writeString(fileName)
        parcel.writeString(url)
        // A local copy of the mutable property lets the null check smart-cast it to Long.
        val size = size
        // A null size writes only 0; a size of 2048 writes 1 then 2048.
        if (size == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeLong(size)
    }

    companion object CREATOR : Parcelable.Creator<FileInfo> {
        override fun createFromParcel(parcel: Parcel): FileInfo {
            val path = parcel.readString()
            val mimeType = parcel.readString()
            val fileName = parcel.readString()
            val url = parcel.readString()
            val size = if (parcel.readInt() == 0) null else parcel.readLong()
            return FileInfo(path, mimeType, size, fileName, url)
        }

        override fun newArray(size: Int): Array<FileInfo?> {
            return arrayOfNulls(size)
        }
    }
}
