/*
 * The final pipeline step. It copies each WriterData buffer's position, remaining size, timestamp
 * and flags into one reused MediaCodec.BufferInfo, hands the buffer and info to the sink for its
 * track, then calls the data's release callback. Formats arrive through handleFormat, because the
 * step returns itself as its FormatListener channel.
 */
package media.transcode

import android.media.MediaCodec
import android.media.MediaFormat
import app.dispatch.BaseFragment
import com.otaliastudios.transcoder.common.TrackType
import com.otaliastudios.transcoder.internal.pipeline.b_2
import com.otaliastudios.transcoder.internal.pipeline.h_2
import com.otaliastudios.transcoder.internal.pipeline.i_2
import media.sink.TrackDataSink

/**
 * A step that writes a single track to the sink.
 *
 */
class TrackWriter(
    private val sink: TrackDataSink,
    private val track: TrackType,
) : i_2<WriterData, FormatListener, Unit, b_2>, FormatListener {

    private val strategySelf = this
    private val logger = BaseFragment("Writer", 0x16)
    /**
     * A single BufferInfo is reused, so its contents are overwritten by the next call to d.
     */
    private val bufferInfo = MediaCodec.BufferInfo()

    override fun c(): FormatListener {
        return strategySelf
    }

    override fun d(state: h_2.b_2<WriterData>, fresh: Boolean): h_2<Unit> {
        val data = state.a
        val buffer = data.buffer
        val timeUs = data.timeUs
        val flags = data.flags
        val eos = state is h_2.a_2<*>

        val offset = buffer.position()
        val size = buffer.remaining()
        // On the a_2 state the end-of-stream bit is added to the given flags.
        val infoFlags = if (eos) flags or MediaCodec.BUFFER_FLAG_END_OF_STREAM else flags

        bufferInfo.set(offset, size, timeUs, infoFlags)
        sink.onSampleWritten(track, buffer, bufferInfo)
        // The data is released only after the sink call returns, so the buffer stays valid during
        // the write.
        data.release()

        if (eos) return h_2.a_2(Unit)
        return h_2.b_2(Unit)
    }

    override fun e(next: b_2) {
    }

    override fun handleFormat(format: MediaFormat) {
        logger.v("handleFormat($format)")
        sink.onTrackFormat(track, format)
    }

    override fun release() {
        // Nothing to do
    }

}
