package media

import com.evrizo.mobile.android.chat.data.media.FileInfo
import com.evrizo.mobile.android.chat.data.media.ImageFileInfo
import com.evrizo.mobile.android.chat.data.media.VideoFileInfo

/** Whether a file message shows a picture preview: images and videos do (written from MessageViewsKt's calls). */
fun isMediaPreviewable(fileInfo: FileInfo): Boolean = fileInfo is ImageFileInfo || fileInfo is VideoFileInfo
