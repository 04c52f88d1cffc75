/*
 * Wraps a TrackDataSink and delegates everything except onSampleWritten, which rewrites sample
 * flags while stripEos returns true.
 */
package app.transcode

import android.media.MediaCodec
import com.otaliastudios.transcoder.common.TrackType
import media.sink.TrackDataSink
import java.nio.ByteBuffer

/**
 * Forwards samples to [sink]; while [stripEos] returns true the end-of-stream flag is removed
 * and samples left empty without flags are dropped.
 */
class FlagStrippingSink(
    private val sink: TrackDataSink,
    private val stripEos: () ->Boolean
) : TrackDataSink by sink {
    /**
     * This one instance is overwritten for each stripped sample, so the caller's bufferInfo is
     * never modified.
     */
    private val bufferInfo = MediaCodec.BufferInfo()

    override fun onSampleWritten(
        type: TrackType,
        byteBuffer: ByteBuffer,
        bufferInfo: MediaCodec.BufferInfo
    ) {
        if (stripEos()) {
            // Clears only the end-of-stream bit; for example, flags 5 (key frame 1 plus end of
            // stream 4) become 1.
            val flags = bufferInfo.flags.and(MediaCodec.BUFFER_FLAG_END_OF_STREAM.inv())
            val size = bufferInfo.size
            // An empty sample whose only flag was end of stream would reach the sink with no data
            // and no flags, so it is dropped.
            if (size <= 0 && flags == 0) return
            this.bufferInfo.set(
                    bufferInfo.offset,
                    size,
                    bufferInfo.presentationTimeUs,
                    flags
            )
            sink.onSampleWritten(type, byteBuffer, this.bufferInfo)
        }
        else {
            // When stripping is off, the caller's info passes through unchanged.
            sink.onSampleWritten(type, byteBuffer, bufferInfo)
        }
    }
}
