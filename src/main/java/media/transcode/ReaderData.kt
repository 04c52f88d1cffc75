package media.transcode

import source.DataSource

/**
 * Small data object sent between reader Steps.
 */
data class ReaderData(
    /**
     * One chunk of the track data.
     */
    val chunk: DataSource.ReadChunk,

    val id: Int
)
