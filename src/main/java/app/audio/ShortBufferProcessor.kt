/*
 * Contract to transform single integer samples and to process an input ShortBuffer into an output
 * ShortBuffer.
 */
package app.audio

import java.nio.ShortBuffer

interface ShortBufferProcessor {

    fun transform(sample: Int): Int

    fun processBuffers(input: ShortBuffer, output: ShortBuffer)

}
