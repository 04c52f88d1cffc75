package app.filelock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

/**
 * Lock a file by name.
 *
 * Uses a file named after [filename] with the `.lck` suffix as a file lock.
 *
 * @param [filename] The name of the shared resource to protect.
 */
internal class LockFile(filename: String) {
    private val path = "${filename}.lck"

    /**
     * Non-null once a lock has been taken, until release(); acquire() does nothing while it is set.
     */
    private var channel: FileChannel? = null

    @Throws(IOException::class)
    fun acquire() {
        // Create FileChannel if needed
        if (channel == null) {
            try {
                // create the directories if they don't exist
                File(path).let { file ->
                    file.parentFile?.mkdirs()
                    FileOutputStream(file).channel.let { chan ->
                        channel = chan
                        // FileChannel.lock() blocks until an exclusive lock on the whole file is
                        // granted.
                        chan?.lock()
                    }
                }
            } catch (e: Throwable) {
                // Any failure, including one from lock(), closes a channel that was already opened
                // and resets it, so a later acquire() starts over.
                channel?.close()
                channel = null

                throw IllegalStateException("Unable to lock file: '$path'.", e)
            }
        }
    }

    /**
     * Closing the channel releases the file lock, so other processes can take it; the next
     * acquire() opens a new channel.
     */
    @Throws(IOException::class)
    fun release() {
        val chan = channel ?: return
        channel = null
        chan.close()
    }
}
