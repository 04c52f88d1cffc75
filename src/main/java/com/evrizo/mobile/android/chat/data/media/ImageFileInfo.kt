/*
 * Extends FileInfo with an image height and width, which are appended to the parcel after the base
 * fields. It also judges whether the stored name is a real one. Because the no-argument FileInfo
 * constructor leaves every base field null, createFromParcel reads a full FileInfo first and
 * copies its five fields onto the new instance.
 */
package com.evrizo.mobile.android.chat.data.media

import android.os.Parcel
import android.os.Parcelable

class ImageFileInfo(
    var height: Int,
    var width: Int
) : FileInfo() {
    /**
     * Both dimensions start at 0 and all inherited fields at null.
     */
    constructor() : this(0, 0)

    private val supportedExtensions = listOf(".jpg", ".jpeg", ".png", ".webp")

    // A name that only ends in an image extension or is the placeholder "Image" does not count.
    override fun hasFileName(): Boolean {
        // For example, "IMG_01.PNG" returns false because the match ignores case, "Image", null
        // and "" also return false, and "holiday" returns true.
        if ((this.fileName.isNullOrEmpty()) || supportedExtensions.any {
                (this.fileName!!).endsWith(it, ignoreCase = true)
            } || fileName == "Image") {
            return false
        }
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The base FileInfo fields, then two ints, height then width. createFromParcel reads them in
     * the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(height)
        parcel.writeInt(width)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageFileInfo) return false
        if (height != other.height) return false
        if (width != other.width) return false
        return true
    }

    /**
     * Built from the same two fields that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = height.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageFileInfo(height=$height, width=$width)"
    }

    companion object CREATOR : Parcelable.Creator<ImageFileInfo> {
        override fun createFromParcel(parcel: Parcel): ImageFileInfo {
            // Consumes exactly the five base values FileInfo wrote, leaving the parcel positioned
            // at height.
            val base = FileInfo.createFromParcel(parcel)
            val height = parcel.readInt()
            val width = parcel.readInt()
            return ImageFileInfo(height, width).apply {
                // The constructor sets only the dimensions, so each base value is copied here.
                path = base.path; mimeType = base.mimeType; size = base.size; fileName = base.fileName; url = base.url
            }
        }

        override fun newArray(size: Int): Array<ImageFileInfo?> {
            return arrayOfNulls(size)
        }
    }
}
