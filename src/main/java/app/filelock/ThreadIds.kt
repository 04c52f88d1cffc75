package app.filelock

/**
 * Returns the JVM id of the current thread.
 */
public object ThreadIds {
    /**
     * Inlined so each call site reads the current thread's id directly.
     */
    @Suppress("NOTHING_TO_INLINE")
    public inline fun currentThreadId(): Long = Thread.currentThread().id
}
