/*
 * Describes a thumbnail by dimensions, byte size, URL and MIME type. It can be written to a Parcel
 * on its own or, as VideoFileInfo does, inline inside another object's data. The parcel order is
 * width, height, url, mimeType, size, which differs from the constructor's order, so
 * createFromParcel reads into locals and reorders them when it builds the instance.
 */
package com.evrizo.mobile.android.chat.data.media

import android.os.Parcel
import android.os.Parcelable

class ThumbnailInfo(
    var width: Int,
    var height: Int,
    var size: Long,
    var url: String?,
    var mimeType: String?
) : Parcelable {
    /**
     * Zero dimensions and size with null strings; VideoFileInfo's default constructor uses this.
     */
    constructor() : this(0, 0, 0L, null, null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(url)
        parcel.writeString(mimeType)
        // size is a non-null Long, so it goes last with no presence flag, unlike FileInfo's size.
        parcel.writeLong(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThumbnailInfo) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (url != other.url) return false
        if (mimeType != other.mimeType) return false
        return size == other.size
    }

    /**
     * url and mimeType are nullable; Kotlin's hashCode on a null reference returns 0, so null
     * strings add 0.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height
        result = 31 * result + url.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    override fun toString(): String {
        return "ThumbnailInfo(width=$width, height=$height, url=$url, " +
                "mimeType=$mimeType, size=$size)"
    }

    companion object CREATOR : Parcelable.Creator<ThumbnailInfo> {
        override fun createFromParcel(parcel: Parcel): ThumbnailInfo {
            val width = parcel.readInt()
            val height = parcel.readInt()
            val url = parcel.readString()
            val mimeType = parcel.readString()
            val size = parcel.readLong()
            // Arguments are passed in constructor order, not in the order they were read.
            return ThumbnailInfo(width, height, size, url, mimeType)
        }

        override fun newArray(size: Int): Array<ThumbnailInfo?> {
            return arrayOfNulls(size)
        }
    }
}
