/*
 * Returns null for every requested worker class, which makes WorkManager fall back to its default
 * factory; it only logs requests whose class name starts with "matrix", ignoring case.
 */
package com.evrizo.mobile.android.chat

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import logging.Logger2

class ChatWorkerFactory : WorkerFactory() {
    override fun createWorker(
        appContext: Context, workerClassName: String, workerParameters: WorkerParameters
    ): ListenableWorker? {
        if (workerClassName.startsWith("matrix", true)) {
            Logger2.log(3, "MatrixConfigManager", "Matrix worker requested but chat disabled: $workerClassName")
        }
        return null
    }
}
