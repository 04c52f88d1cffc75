/*
 * A WorkerFactory that forwards every createWorker call to whichever factory the atomic delegate
 * holds, which starts as a shared factory that creates no workers.
 */
package com.evrizo.mobile.android

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import java.util.concurrent.atomic.AtomicReference

class WorkerFactoryDelegate : WorkerFactory(){

    /**
     * Another factory can be swapped in with set, and each createWorker call reads the current
     * one.
     */
    val delegate = AtomicReference<WorkerFactory>(fallback)

    // Fallback WorkerFactory that creates no workers.
    class NoOpWorkerFactory : WorkerFactory() {
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters,
        ): ListenableWorker? {
            // Returning null leaves worker creation to WorkManager's default handling.
            return null
        }
    }

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        val factory = delegate.get()
        return if (factory != null) {
            factory.createWorker(appContext, workerClassName, workerParameters)
        } else null
    }

    companion object {
        val fallback = NoOpWorkerFactory()
    }
}
