package app.transcode

import wc.b_2

/**
 * Wraps [source], but reports it as drained as soon as [drainCheck] returns true.
 *
 * @param source wraps around this
 * @param drainCheck called to check if the stream should be ended prematurely
 */
class DrainAwareSource(
    private val source: b_2,
    private val drainCheck: () -> Boolean
): b_2 by source {
    /**
     * drainCheck runs first, so once it returns true the wrapped source's isDrained is not read.
     */
    override val isDrained: Boolean get() = drainCheck() || source.isDrained
}
