/*
 * A WorkManager job that refreshes the JWT through JwtTokenManager on the IO dispatcher and
 * broadcasts the result within the app's package. If the network is not validated, or anything
 * throws, it returns retry and leaves rescheduling to WorkManager. It returns success only after
 * the update and the broadcast complete.
 */
package com.evrizo.mobile.android.workers

import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evrizo.mobile.android.AppUtils
import com.evrizo.mobile.android.rx.services.token.JwtTokenManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

class RefreshTokenWorker(
    val context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        Logger2.d(TAG, "----RefreshTokenWorker---")
        // Check network connection
        if (!AppUtils.isNetworkValidated(context)) {
            Logger2.d(TAG, "----Network not connected---")
            return@withContext Result.retry()
        }

        try {
            //refresh token
            val tokenResult = withContext(Dispatchers.IO) {
                JwtTokenManager.updateToken()
            }

            Logger2.d(TAG, "JwtTokenManager token is modified: ${tokenResult.isTokenModified}")
            // Put the token result in the Intent
            val intent = Intent("updated_jwt_token_broadcast")
            // Restricts delivery to receivers in this app's package.
            intent.setPackage(applicationContext.packageName)
            intent.putExtra("jwt_updated_access_token", tokenResult)

            // Send the broadcast to this app's package
            context.sendBroadcast(intent)

            Result.success()
        } catch (error: Throwable) {
            // Any failure in the update or the broadcast returns retry rather than failure, so
            // WorkManager runs the job again.
            Result.retry()
        }
    }

    companion object {
        private val TAG = "RefreshTokenWorker"
    }
}
