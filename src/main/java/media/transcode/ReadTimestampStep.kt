/*
 * A pipeline step that rewrites each read chunk's timestamp in place through the
 * TrackTimeInterpolator for its track, then passes the same state object on.
 */
package media.transcode

import com.otaliastudios.transcoder.common.TrackType
import com.otaliastudios.transcoder.internal.pipeline.c_2
import com.otaliastudios.transcoder.internal.pipeline.h_2
import interpolation.TrackTimeInterpolator

/**
 * A step that reads input timestamps and interpolates.
 */
class ReadTimestampStep(
    private val track: TrackType,
    private val interpolator: TrackTimeInterpolator
) : c_2<ReaderData, ChunkReader>() {

    override fun d(state: h_2.b_2<ReaderData>, fresh: Boolean): h_2<ReaderData> {
        // States of type h_2.a_2 pass through unchanged, with no interpolation.
        if (state is h_2.a_2<*>) return state
        state.a.chunk.apply {
            timeUs = interpolator.interpolate(track, timeUs)
        }
        return state
    }
}
