/*
 * Extends FileInfo with video height, width, duration and a required thumbnail, and judges whether
 * the stored name is more than a bare video file name. The parcel holds the base FileInfo fields,
 * then height, width and duration, then the thumbnail's own fields. createFromParcel reads them in
 * that order and copies the base values onto the new instance, since its constructor leaves them
 * null.
 */
package com.evrizo.mobile.android.chat.data.media

import android.os.Parcel
import android.os.Parcelable

class VideoFileInfo(
    var height: Int,
    var width: Int,
    var duration: Int,
    val thumbnail: ThumbnailInfo
) : FileInfo() {
    /**
     * The thumbnail defaults to an empty ThumbnailInfo, so the property is never null.
     */
    constructor() : this(0, 0, 0, ThumbnailInfo())

    private val supportedExtensions = listOf(".mov", ".mp4", ".flv", ".avi", ".mpeg", ".webm", ".3gp"
        ,".3g2", ".mkv", ".wmv", ".ogg")

    // A name that only ends in a video extension does not count.
    override fun hasFileName(): Boolean {
        // For example, "clip.MP4" returns false because the match ignores case, null and "" return
        // false, and "Birthday" returns true.
        return !((this.fileName.isNullOrEmpty()) || supportedExtensions.any {
            (this.fileName!!).endsWith(it, ignoreCase = true)
        })
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The base FileInfo fields come first, as FileInfo writes them.
     * The thumbnail is written inline with no presence flag, directly after duration.
     * createFromParcel must read ThumbnailInfo at exactly that point.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(height)
        parcel.writeInt(width)
        parcel.writeInt(duration)
        thumbnail.writeToParcel(parcel, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoFileInfo) return false
        if (height != other.height) return false
        if (width != other.width) return false
        if (duration != other.duration) return false
        // ThumbnailInfo overrides equals, so this compares thumbnail contents rather than
        // identity.
        if (thumbnail != other.thumbnail) return false
        return true
    }

    override fun hashCode(): Int {
        var result = height.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + thumbnail.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoFileInfo(height=$height, width=$width, duration=$duration, " +
                "thumbnail=$thumbnail)"
    }

    companion object CREATOR : Parcelable.Creator<VideoFileInfo> {
        override fun createFromParcel(parcel: Parcel): VideoFileInfo {
            // Reads the five base values first, which leaves the parcel positioned at height.
            val base = FileInfo.createFromParcel(parcel)
            val height = parcel.readInt()
            val width = parcel.readInt()
            val duration = parcel.readInt()
            // Reads the thumbnail's five values in ThumbnailInfo's own order.
            val thumbnail = ThumbnailInfo.createFromParcel(parcel)

            return VideoFileInfo(height, width, duration, thumbnail).apply {
                // The constructor sets only the video fields, so the base values are copied here.
                path = base.path; mimeType = base.mimeType; size = base.size; fileName = base.fileName; url = base.url
            }
        }

        override fun newArray(size: Int): Array<VideoFileInfo?> {
            return arrayOfNulls(size)
        }
    }
}
