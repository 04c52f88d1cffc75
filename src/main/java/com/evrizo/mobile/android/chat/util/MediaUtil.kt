/*
 * Fetches, caches and opens media from chat timeline events. fileInfoFromEvent turns an image,
 * video or file message into a FileInfo. fetchAndOpen derives a cache file name from that FileInfo
 * and opens an existing cached copy directly; otherwise, with a validated network, it loads images
 * through Coil into ImageSaveListener, streams videos on an IO coroutine, or hands other files to
 * DownloadManager. Cached files live in chat_media_cache and are opened through a FileProvider
 * URI. Every FileInfo here is filled crosswise: mimeType holds the content URL, path holds the
 * mime type and url holds the file name, and all readers here follow that layout.
 */
package com.evrizo.mobile.android.chat.util

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.core.content.FileProvider
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import com.evrizo.mobile.android.AppUtils
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.chat.MatrixConfigManager
import com.evrizo.mobile.android.chat.data.media.FileInfo
import com.evrizo.mobile.android.chat.data.media.ImageFileInfo
import com.evrizo.mobile.android.chat.data.media.VideoFileInfo
import com.evrizo.mobile.android.tele2.R
import logging.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.events.model.isFileMessage
import org.gallarel.android.sdk.api.session.events.model.isImageMessage
import org.gallarel.android.sdk.api.session.events.model.isVideoMessage
import org.gallarel.android.sdk.api.session.events.model.toModel
import org.gallarel.android.sdk.api.session.room.model.message.MessageFileContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageImageContent
import org.gallarel.android.sdk.api.session.room.model.message.MessageVideoContent
import org.gallarel.android.sdk.api.session.room.model.message.getFileName
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import java.io.File
import java.io.IOException
import java.net.URL
import java.util.Locale

object MediaUtil {
    /**
     * Resolves the content URL to a full-size URL through the current session. With no session, a
     * null url or an empty result, only the download-URI error toast appears. Otherwise the system
     * DownloadManager saves the file to the public Downloads directory under fileName, or "file"
     * when that is null, with a completion notification.
     */
    fun enqueueDownload(url: String?, fileName: String?) {
        val resolvedUrl =
            MatrixConfigManager.currentSession?.contentUrlResolver()?.resolveFullSize(url)
        if (!resolvedUrl.isNullOrEmpty()) {
            val request = DownloadManager.Request(Uri.parse(resolvedUrl))
            val fileName2 = fileName ?: "file"
            request.setTitle(fileName2)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName2)
            val downloadManager =
                EvrizoApplication.instance.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(request)
            EvrizoApplication.runOnMainThread {
                Toast.makeText(
                    EvrizoApplication.instance,
                    R.string.notification_downloading,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            EvrizoApplication.runOnMainThread {
                Toast.makeText(
                    EvrizoApplication.instance,
                    R.string.notification_error_download_uri,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Keeps only the text after the last / or \, so "a/b/../report.pdf" becomes "report.pdf", and
     * an empty result, "." or ".." becomes "file". The name then stays a single entry inside the
     * cache directory.
     */
    private fun baseFileName(name: String): String {
        val base = name.substringAfterLast('/').substringAfterLast('\\')
        return if (base.isEmpty() || base == "." || base == "..") "file" else base
    }

    /**
     * Returns the chat_media_cache directory under the app cache dir, creating it and any parents
     * on first use.
     */
    fun getChatMediaCacheDir(): File {
        val cacheDir = File(EvrizoApplication.instance.cacheDir, "chat_media_cache")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /**
     * Chooses the FileInfo subtype by checking for an image message, then a video message, then a
     * file message; any other event returns null. If the content does not parse into the matching
     * model, the new object is returned with its defaults.
     */
    fun fileInfoFromEvent(event: TimelineEvent): FileInfo? {
        val fileInfo: FileInfo
        if (event.root.isImageMessage()) {
            val imageFileInfo = ImageFileInfo(0, 0)
            fileInfo = imageFileInfo
            val messageImageContent = event.root.content
                .toModel<MessageImageContent>()
            if (messageImageContent != null) {
                Logger2.log(3, "FileData", "messageImageContent $messageImageContent")
                fileInfo.mimeType = messageImageContent.url
                fileInfo.path = messageImageContent.mimeType
                fileInfo.fileName = messageImageContent.body
                fileInfo.url = messageImageContent.getFileName()
                fileInfo.size = messageImageContent.info?.size
                // Missing dimensions and duration default to 0.
                imageFileInfo.height = messageImageContent.info?.height ?: 0
                imageFileInfo.width = messageImageContent.info?.width ?: 0
            }
        } else if (event.root.isVideoMessage()) {
            val videoFileInfo = VideoFileInfo()
            fileInfo = videoFileInfo
            val videoMessageContent = event.root.content
                .toModel<MessageVideoContent>()
            if (videoMessageContent != null) {
                Logger2.log(3, "FileData", "videoMessageContent $videoMessageContent")
                fileInfo.mimeType = videoMessageContent.url
                fileInfo.path = videoMessageContent.mimeType
                fileInfo.size = videoMessageContent.videoInfo?.size
                videoFileInfo.height = videoMessageContent.videoInfo?.height ?: 0
                videoFileInfo.width = videoMessageContent.videoInfo?.width ?: 0
                fileInfo.fileName = videoMessageContent.body
                videoFileInfo.duration = videoMessageContent.videoInfo?.duration ?: 0
                fileInfo.url = videoMessageContent.getFileName()
                // Fills the thumbnail object that videoFileInfo owns, so the result carries the
                // thumbnail URL, mime type, size and dimensions, with 0 for any absent number.
                val videoThumbnailFileInfo = videoFileInfo.thumbnail
                fileInfo.apply {
                    videoThumbnailFileInfo.url = videoMessageContent.videoInfo?.thumbnailUrl
                    videoThumbnailFileInfo.mimeType =
                        videoMessageContent.videoInfo?.thumbnailInfo?.mimeType
                    videoThumbnailFileInfo.height =
                        videoMessageContent.videoInfo?.thumbnailInfo?.height ?: 0
                    videoThumbnailFileInfo.width =
                        videoMessageContent.videoInfo?.thumbnailInfo?.width ?: 0
                    videoThumbnailFileInfo.size =
                        videoMessageContent.videoInfo?.thumbnailInfo?.size?.toLong() ?: 0L
                }
            }
        } else if (event.root.isFileMessage()) {
            val otherFileInfo = FileInfo()
            fileInfo = otherFileInfo
            val messageFileContent = event.root.content
                .toModel<MessageFileContent>()
            if (messageFileContent != null) {
                Logger2.log(3, "FileData", "messageFileContent $messageFileContent")
                fileInfo.mimeType = messageFileContent.url
                fileInfo.path = messageFileContent.mimeType
                fileInfo.fileName = messageFileContent.body
                fileInfo.url = messageFileContent.fileName
                // Without info, size keeps its default.
                messageFileContent.info?.let { fileInfo.size = it.size }
            }
        } else return null
        return fileInfo
    }

    /**
     * getUriForFile throws IllegalArgumentException if the file lies outside the paths configured
     * for the package-name + .fileprovider authority. FLAG_ACTIVITY_NEW_TASK is required because
     * the Application context starts the activity, and the read grant lets the viewer open the
     * content URI. If no activity matches, a toast appears instead.
     */
    fun openFile(file: File, type: String?) {
        val context = EvrizoApplication.instance
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, type)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            EvrizoApplication.runOnMainThread {
                Toast.makeText(
                    context,
                    "No application available to view the file",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun fetchAndOpen(fileInfo: FileInfo) {
        val defaultMimeType: String?;
        val defaultFileName: String
        val name = when (fileInfo) {
            is ImageFileInfo -> {
                defaultFileName = "cached_image.jpg"
                defaultMimeType = "image/*"
                val imageName = fileInfo.mimeType?.substringAfterLast("/")
                "image_$imageName.${
                    when (fileInfo.path?.lowercase(Locale.ROOT)) {
                        "image/jpeg" -> "jpg"
                        "image/jpg" -> "jpg"
                        "image/png" -> "png"
                        "image/webp" -> "webp"
                        else -> "jpg"
                    }
                }"
            }

            is VideoFileInfo -> {
                defaultFileName = "cached_video.mp4"
                defaultMimeType = "video/*"
                val imageName = fileInfo.mimeType?.substringAfterLast("/")
                "video_$imageName.${
                    when (fileInfo.path?.lowercase(Locale.ROOT)) {
                        "video/x-ms-asf" -> "asf"
                        "video/x-msvideo" -> "avi"
                        "video/x-flv" -> "flv"
                        "video/ogg" -> "ogg"
                        "video/webm" -> "webm"
                        "video/x-ms-wmv" -> "wmv"
                        "video/quicktime" -> "mov"
                        "video/x-matroska" -> "mkv"
                        "video/x-ms-wm" -> "wm"
                        "video/3gpp" -> "3gp"
                        "video/3gpp2" -> "3g2"
                        "video/mpeg" -> "mpeg"
                        else -> "mp4"
                    }
                }"
            }

            else -> {
                defaultFileName = "cached_file"
                defaultMimeType = fileInfo.path
                // baseFileName stops a sender-supplied name from adding directories to the cache
                // path.
                baseFileName(
                    fileInfo.url.takeUnless { it.isNullOrEmpty() } ?: "file_${
                        fileInfo.mimeType?.substringAfterLast(
                            "/",
                            fileInfo.mimeType ?: "file"
                        )
                    }"
                )
            }
        }
        val tempFile = File(MediaUtil.getChatMediaCacheDir(), name)
        // Reuse an already cached copy unless it only carries the generic default name
        if (tempFile.exists() && name != defaultFileName) {
            MediaUtil.openFile(tempFile, defaultMimeType)
            return
        }
        // Without a validated network nothing is fetched. The toast below is shown directly, not
        // through runOnMainThread, so this method expects to run on the main thread.
        if (AppUtils.isNetworkValidated(EvrizoApplication.instance)) {
            when (fileInfo) {
                is ImageFileInfo -> {
                    // Once Coil finishes, ImageSaveListener writes the decoded image to name in
                    // the cache and opens it.
                    SingletonImageLoader.get(EvrizoApplication.instance).enqueue(
                        ImageRequest.Builder(context = EvrizoApplication.instance)
                            .data(
                                data = MatrixConfigManager.currentSession?.contentUrlResolver()
                                    ?.resolveFullSize(fileInfo.mimeType)
                            )
                            .target(
                                ImageSaveListener(
                                    name,
                                    fileInfo,
                                    defaultMimeType
                                )
                            )
                            .build()
                    )
                }

                is VideoFileInfo -> {
                    // The scope is created per call and tied to no lifecycle, so the download runs
                    // on after the caller goes away and is never cancelled from here.
                    CoroutineScope(Dispatchers.IO).launch {
                        downloadAndOpenVideo(fileInfo, name, defaultMimeType)
                    }
                }

                else -> {
                    // Other files land in the public Downloads directory rather than the cache,
                    // and nothing opens them when the download completes.
                    enqueueDownload(fileInfo.mimeType, name)
                }
            }
        } else {
            Toast.makeText(EvrizoApplication.instance, R.string.notification_no_network, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Downloads the video from its content URL into the chat media cache under name, then opens
     * it with mimeType. A failed download is logged and nothing opens.
     */
    private fun downloadAndOpenVideo(fileInfo: VideoFileInfo, name: String, mimeType: String?) {
        // No session or an unresolved URL returns without logging.
        val url = MatrixConfigManager.currentSession?.contentUrlResolver()
            ?.resolveFullSize(fileInfo.mimeType) ?: return
        val file = File(getChatMediaCacheDir(), name)
        // Streaming into a uniquely suffixed .part file means an interrupted or parallel download
        // never leaves a truncated file under the final name, which fetchAndOpen would otherwise
        // reuse as a cached copy.
        val part = File(getChatMediaCacheDir(), "$name.${System.nanoTime()}.part")
        try {
            URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
            // renameTo reports failure by returning false; raising IOException sends that failure
            // through the same cleanup.
            if (!part.renameTo(file)) throw IOException("could not move $part to $file")
            openFile(file, mimeType)
        } catch (e: IOException) {
            part.delete()
            Logger2.log(6, "FileData", "video download failed: $e")
        }
    }
}
