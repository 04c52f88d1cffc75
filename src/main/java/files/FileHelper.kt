package files

import java.io.File

object FileHelper {
    /** Deletes the file, or the folder with everything in it; true when all of it is gone. */
    @JvmStatic
    fun deleteRecursively(file: File): Boolean = file.deleteRecursively()
}
