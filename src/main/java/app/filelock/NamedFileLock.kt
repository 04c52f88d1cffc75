package app.filelock

import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock

/**
 * Lock a resource by name.
 *
 * Looks up the [ReentrantLock] that protects a resource identified by [filename], creating it if needed.
 *
 * @param [filename] The name of the shared resource to protect.
 *
 * @param [withFileLock] A bool flag set to `true` if the lock should also
 * include a file lock in addition to the [ReentrantLock].  If `false`, then
 * only the [ReentrantLock] will be used.
 */
internal class NamedFileLock(filename: String, withFileLock: Boolean) {
    /**
     * Lookup and insert run under the companion's monitor, so all instances built for the same
     * filename share one ReentrantLock.
     */
    private val lock: ReentrantLock = synchronized(Companion) {
                    locksByName.getOrPut(filename) { ReentrantLock() }
                }

    /**
     * LockFile adds a lock on "<filename>.lck" that other processes can see. With withFileLock
     * false only the in-process lock exists.
     */
    private val fileLock = when (withFileLock) {
        true -> LockFile(filename)
        else -> null
    }

    companion object {
        private val locksByName = LinkedHashMap<String, ReentrantLock>()
    }
}
