/*
 * Allocates direct FloatBuffers in native byte order, sized at four bytes per float.
 */
package buffers

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

object BufferUtils {

    @JvmStatic
    fun allocateFloatBuffer(size: Int): FloatBuffer {
        // 4 bytes per float
        val buffer = ByteBuffer.allocateDirect(4 * size)
            .order(ByteOrder.nativeOrder())
        (buffer as Buffer).limit(buffer.capacity())

        // For size 10, the float view has capacity 10 over 40 bytes.
        return buffer.asFloatBuffer()
    }

}
