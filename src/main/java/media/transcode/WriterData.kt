/*
 * One sample's buffer, its timestamp in microseconds and its flags, plus a callback that releases
 * it.
 */
package media.transcode

import java.nio.ByteBuffer

data class WriterData(
    val buffer: ByteBuffer,
    val timeUs: Long,
    val flags: Int,
    val release: () -> Unit
)
