/*
 * A pipeline channel through which a track's MediaFormat is handed to a consumer.
 */
package media.transcode

import android.media.MediaFormat
import com.otaliastudios.transcoder.internal.pipeline.b_2

interface FormatListener : b_2 {
    fun handleFormat(format: MediaFormat)
}
