/*
 * A synchronous WorkManager job that refreshes the call log through
 * CommunicationHistoryHelper.updateLog, taking a forceRefresh flag from its input data. A missing
 * network or any thrown error returns retry, so WorkManager reschedules it; otherwise it returns
 * success.
 */
package com.evrizo.mobile.android.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.calllog.CommunicationHistoryHelper
import com.evrizo.mobile.android.AppUtils
import logging.Logger2

class UpdateCallLogWorker (
    val context: Context,
    params: WorkerParameters
) : Worker(context, params) {
    companion object {
        private val TAG = "UpdateCallLogWorker"
    }

    override fun doWork(): Result {
        Logger2.d(TAG, "----UpdateCallLogWorker---")
        if (!AppUtils.isNetworkValidated(context)) {
            Logger2.d(TAG, "----Network not connected---")
            return Result.retry()
        }

        val inputData = inputData
        // A missing key or a non-Boolean value gives false, so a String "true" still gives false.
        val forceRefresh = inputData.keyValueMap["forceRefresh"] as? Boolean ?: false

        return try {
            Logger2.d(TAG, "Fetching latest call log, forceRefresh: $forceRefresh")
            CommunicationHistoryHelper.updateLog(context, "", forceRefresh)

            Result.success()
        } catch (error: Throwable) {
            Result.retry()
        }
    }
}
