/*
 * Stores per-track values in an ordered map seeded with video and audio.
 */
package app.transcode

import com.otaliastudios.transcoder.common.TrackType

class TrackValues<T>(video: T?, audio: T?) : TrackSource<T> {
    /**
     * Null means absent: has returns false and require throws IllegalArgumentException.
     */
    private val values = linkedMapOf<TrackType, T?>(TrackType.VIDEO to video, TrackType.AUDIO to audio)
    public fun put(type: TrackType, value: T?) {
        values[type] = value
    }
    override fun require(type: TrackType): T = requireNotNull(values[type])
    override fun has(type: TrackType): Boolean = values[type] != null
}
