/*
 * Provides one shared executor for transcoding work, sized to the CPU core count plus one.
 */
package app.transcode

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object ThreadPools {
    /**
     * Core and maximum sizes are equal and the queue is unbounded, so extra tasks wait instead of
     * being rejected; on 8 cores, 9 threads run.
     */
    val executor = ThreadPoolExecutor(
            Runtime.getRuntime().availableProcessors() + 1,
            Runtime.getRuntime().availableProcessors() + 1,
            60L, TimeUnit.SECONDS, LinkedBlockingQueue(),
            object: ThreadFactory {
                val counter = AtomicInteger(1)
                override fun newThread(r: Runnable): Thread {
                    // Threads are named TranscoderThread #1, #2 and so on, in creation order.
                    return Thread(r, "TranscoderThread #" + counter.andIncrement)
                }
            })
}
