package app.filelock

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Objects of this class are used to track if the given action is blocked. The action counts as unblocked when
 * all pending blocks are released.
 */
internal class BlockCounter(private val action: () -> Unit) {
    private val blockCount = AtomicInteger()
    private val closed = AtomicBoolean()

    /**
     * Blocks the execution of [action].
     */
    @Synchronized
    fun block(): Boolean {
        // If the counter has already been closed, the action is locked and new pending actions must not change its
        // state.
        if (!closed.get()) {
            // Counts one more pending block; every call that returns true must be matched by
            // exactly one unblock() call.
            blockCount.incrementAndGet()
            return true
        }

        return false
    }

    /**
     * Releases one block of the action.
     */
    @Synchronized
    fun unblock() {
        // Decrement block count and throw if block count goes below zero.
        if (blockCount.decrementAndGet() < 0) {
            // Thrown when unblock() calls outnumber successful block() calls. The count has
            // already dropped below zero when this is thrown.
            throw IllegalStateException("Unbalanced call to unblock() detected.")
        }
    }
}
