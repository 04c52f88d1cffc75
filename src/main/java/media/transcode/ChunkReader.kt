package media.transcode

import com.otaliastudios.transcoder.internal.pipeline.b_2
import java.nio.ByteBuffer

/**
 * Interface to extract raw data chunks from a reader.
 */
interface ChunkReader : b_2 {
    /**
     * Returns a buffer paired with an Int, or null instead of a chunk.
     */
    fun nextChunk(): Pair<ByteBuffer, Int>?
}
