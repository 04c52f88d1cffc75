/*
 * Defines a holder of one optional value per track type; implementers supply has and require, and
 * every other member derives from them.
 */
package app.transcode

import com.otaliastudios.transcoder.common.TrackType

/**
 * Iteration always yields exactly two entries, either of which may be null.
 */
interface TrackSource<T> : Iterable<T?> {
    public fun getVideoOrNull(): T? = getOrNull(TrackType.VIDEO)
    public fun getAudioOrNull(): T? = getOrNull(TrackType.AUDIO)
    /**
     * Calling has before require makes a missing track return null rather than reaching require.
     */
    public fun getOrNull(type: TrackType): T? {
        return if (has(type)) require(type) else null
    }

    public fun require(type: TrackType): T
    public fun has(type: TrackType): Boolean

    public fun hasAudio(): Boolean = has(TrackType.AUDIO)
    public fun hasVideo(): Boolean = has(TrackType.VIDEO)
    public fun requireVideo(): T = require(TrackType.VIDEO)
    public fun requireAudio(): T = require(TrackType.AUDIO)

    // Yields the video value first, then the audio value.
    override fun iterator(): Iterator<T?> =
        listOf(getVideoOrNull(), getAudioOrNull()).iterator()
}
