/*
 * Wraps a coroutine job so that a caller can cancel it and suspend until it has finished.
 */
package com.evrizo.mobile.android.chat.repositoryImpl

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

internal class CancelLoadingMessagesWaiter(
    private val job: Job){

    suspend fun run() = job.cancelAndJoin()
}
