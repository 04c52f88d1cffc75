package files

import java.io.File

object FileHelper {
    /** Deletes the file, or the folder with everything in it; true when all of it is gone. */
    @JvmStatic
    fun deleteRecursively(file: File): Boolean = file.deleteRecursively()
}

/** A file that is neither an image nor a video: shown as a generic file with its name, size and extension. */
fun isGenericFile(fileInfo: com.evrizo.mobile.android.chat.data.media.FileInfo): Boolean =
    fileInfo !is com.evrizo.mobile.android.chat.data.media.ImageFileInfo && fileInfo !is com.evrizo.mobile.android.chat.data.media.VideoFileInfo
