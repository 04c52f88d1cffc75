/*
 * Coil target that saves a successfully loaded image into the chat media cache under the given
 * file name, then opens it through MediaUtil.openFile with the given mime type; load start and
 * load errors do nothing.
 */
package com.evrizo.mobile.android.chat.util

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil3.Image
import coil3.asDrawable
import coil3.target.Target
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.chat.data.media.ImageFileInfo
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

class ImageSaveListener(
    private val fileName: String,
    private val fileInfo: ImageFileInfo,
    private val mimeType: String?,
) : Target {

    // Re-encodes the loaded image into the chat media cache and opens it.
    override fun onSuccess(result: Image) {
        val drawable = result.asDrawable(EvrizoApplication.instance.resources)
        val bitmap = drawable.toBitmap()
        val file = File(MediaUtil.getChatMediaCacheDir(), fileName)
        // fileInfo.path carries the message's mime type here, so "IMAGE/PNG" lowercases to
        // image/png and is written as PNG; a null or unlisted type is written as JPEG.
        val compressFormat = when (fileInfo.path?.lowercase(Locale.ROOT)) {
            "image/jpeg" -> Bitmap.CompressFormat.JPEG
            "image/jpg" -> Bitmap.CompressFormat.JPEG
            "image/png" -> Bitmap.CompressFormat.PNG
            "image/webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }
        // use closes the stream even if compress throws.
        FileOutputStream(file).use { fos ->
            bitmap.compress(compressFormat, 100, fos)
        }
        MediaUtil.openFile(file, mimeType)
    }

    override fun onStart(placeholder: Image?) {}

    override fun onError(error: Image?) {}

}
