/*
 * Sends sync requests for a communication-history list and reads item ids from its content
 * provider. Most methods build a Bundle of sync options, such as an action, item ids, item types
 * or limits, and always set force and expedited flags. They pass it to submitSync, which runs the
 * work on a task pool. Three methods skip their request if they ran within the last 10 seconds,
 * each timing itself with its own timestamp field. scheduleCallLogWorker takes a separate path and
 * queues a WorkManager job instead.
 */
package app.calllog

import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.database.Cursor
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import app.concurrent.TaskRunner
import app.ui.wrappers.ObfuscatedTaskRunner
import com.evrizo.mobile.android.AppUtils
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.providers.CommunicationHistoryProvider
import com.evrizo.mobile.android.workers.UpdateCallLogWorker
import java.util.concurrent.TimeUnit
import logging.Logger2

object CommunicationHistoryHelper {
    const val NONE = 0
    private const val TAG = "CommunicationHistoryHelper"
    /**
     * Holds when fetchLatestLog last went ahead, compared against REFRESH_INTERVAL_MS. It starts
     * at 0, so the first call always passes.
     */
    @JvmField var lastFetchTime: Long = 0
    /**
     * Throttle timestamp used only by updateLogOfType, so type-specific refreshes don't block
     * general ones.
     */
    @JvmField var lastTypeFetchTime: Long = 0
    /**
     * Minimum gap of 10000 ms between throttled refreshes.
     */
    @JvmField val REFRESH_INTERVAL_MS = TimeUnit.SECONDS.toMillis(10)
    /**
     * Throttle timestamp for updateLog. A forced call still overwrites it.
     */
    @JvmField var lastUpdateTime: Long = 0

    // delete items
    @JvmStatic
    fun deleteItems(context: Context, vararg itemIds: String) {
        // Each id is hidden locally first, then a single delete sync carries ids as itemId0,
        // itemId1 and so on, with count giving how many to read. With no ids, nothing is updated,
        // but a sync with count 0 is still sent.
        val additionalData = Bundle()
        val values = ContentValues()
        values.put("hidden", true)
        values.put("sync_state", "deleted")
        additionalData.putInt("count", itemIds.size)
        for (i in itemIds.indices) {
            context.contentResolver.update(
                CommunicationHistoryProvider.historyUri,
                values,
                "itemId = ?",
                arrayOf(itemIds[i])
            )
            // Observers are notified once per id, so deleting three items fires three
            // notifications.
            context.contentResolver.notifyChange(CommunicationHistoryProvider.historyUri, null)
            additionalData.putString("itemId" + i, itemIds[i])
        }
        additionalData.putString("sync_action", "delete")
        additionalData.putBoolean("force", true)
        additionalData.putBoolean("expedited", true)
        submitSync(additionalData)
    }


    @JvmStatic
    fun fetchLatestLog() {
        // If the last fetch was 4000 ms ago, 4000 is not above 10000 and the call is skipped. At
        // 10001 ms it runs.
        if (System.currentTimeMillis() - lastFetchTime > REFRESH_INTERVAL_MS) {
            Logger2.log(Log.DEBUG, TAG, "fetchLatestLog")
            lastFetchTime = System.currentTimeMillis()
            // An empty type makes fetchLog leave out the itemType key, so no type filter is sent.
            fetchLog("")
        }
    }

    @JvmStatic
    fun fetchLog(itemType: String?) {
        val bundle = Bundle()
        bundle.putBoolean("force", true)
        bundle.putBoolean("expedited", true)
        // The limit is stored as a String, not an Int.
        bundle.putString("limit", "30")
        if (!TextUtils.isEmpty(itemType)) {
            bundle.putString("itemType", itemType)
        }
        submitSync(bundle)
    }

    // get latest item
    @JvmStatic
    fun getLatestItemId(context: ContextWrapper?, vararg itemType: String): String? {
        // The result is an empty string when the context is null or no row matches, not null.
        var itemId: String? = ""
        val stringBuilder = StringBuilder()
        if (context != null) {
            val cursor: Cursor?
            if (itemType != null) {
                for (i in itemType.indices) {
                    // Builds one placeholder per type joined by OR. Two types give "itemType= ? OR
                    // itemType= ? ", bound in order to the vararg values.
                    stringBuilder.append("itemType= ? ")
                    if (i < itemType.size - 1) {
                        stringBuilder.append("OR ")
                    }
                }

                cursor = context.contentResolver.query(
                    CommunicationHistoryProvider.historyUri,
                    arrayOf("itemId"),
                    stringBuilder.toString(),
                    itemType,
                    "itemId DESC LIMIT 1"
                )
            } else {
                cursor = context.contentResolver.query(
                    CommunicationHistoryProvider.historyUri,
                    arrayOf("itemId"),
                    null,
                    null,
                    "itemId DESC LIMIT 1"
                )
            }
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    itemId = AppUtils.getStringColumn(cursor, "itemId")
                }
                cursor.close()
            }
        }
        return itemId
    }

    // get oldest id
    @JvmStatic
    fun getOldestItemId(
        activity: FragmentActivity,
        vararg itemType: String?
    ): String? {
        // Unlike getLatestItemId, this returns null when no row matches.
        var itemId: String? = null

        val stringBuilder = StringBuilder()
        for (i in itemType.indices) {
            stringBuilder.append("itemType= ? ")
            if (i < itemType.size - 1) {
                stringBuilder.append("OR ")
            }
        }
        val query = activity.contentResolver.query(
            CommunicationHistoryProvider.historyUri,
            arrayOf("itemId"),
            stringBuilder.toString(),
            itemType,
            "itemId ASC LIMIT 1"
        )

        if (query != null && query.moveToFirst()) {
            itemId = AppUtils.getStringColumn(query, "itemId")
        }
        query?.close()

        return itemId
    }

    @JvmStatic
    fun markPlayed(vararg itemId: String) {
        // Only queues a sync. No local row is changed here, unlike deleteItems.
        val bundle = Bundle()
        bundle.putString("sync_action", "played")
        bundle.putInt("count", itemId.size)

        for (i in itemId.indices) {
            bundle.putString("itemId" + i, itemId[i])
        }

        bundle.putBoolean("force", true)
        bundle.putBoolean("expedited", true)
        submitSync(bundle)
    }

    @JvmStatic
    fun markRead(application: EvrizoApplication, untilItemId: String?) {
        // A sync is sent only when the item exists and its isSeen column is not the string "true".
        // A missing row or a null id sends nothing.
        if (untilItemId != null) {
            val query =
                application.contentResolver.query(
                    CommunicationHistoryProvider.historyUri,
                    arrayOf("isSeen"),
                    "itemId =? ",
                    arrayOf(untilItemId),
                    null
                )
            if (query != null && query.moveToFirst()) {
                if (!TextUtils.equals(
                        "true",
                        AppUtils.getStringColumn(query, "isSeen")
                    )
                ) {
                    val additionalData = Bundle()
                    additionalData.putString("sync_action", "read")
                    additionalData.putString("untilItemId", untilItemId)
                    additionalData.putBoolean("force", true)
                    additionalData.putBoolean("expedited", true)
                    submitSync(additionalData)
                }
            }
            query?.close()
        }
    }

    @JvmStatic
    fun submitSync(additionalData: Bundle) {
        // Runs the request on the shared pool, so callers return before the sync happens.
        TaskRunner.executeOnPool(
            ObfuscatedTaskRunner(
                additionalData,
                7
            )
        )
    }

    @JvmStatic
    fun scheduleCallLogWorker(userClicked : Boolean) {
        Logger2.log(Log.DEBUG, TAG, "scheduleCallLogWorker")
        val initialDelay = TimeUnit.SECONDS.toMillis(2)
        val backoffDelay = TimeUnit.MINUTES.toMillis(1)
        val timeUnit = TimeUnit.MILLISECONDS
        // Without a WorkManager instance, nothing is scheduled and only a warning is logged.
        if (EvrizoApplication.instance.workManager != null) {
            val inputData: MutableMap<String, Any> = hashMapOf()
            // Passes userClicked to the worker as forceRefresh.
            inputData["forceRefresh"]=userClicked
            val data = Data.Builder().putAll(inputData).build()
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build()
            // The job starts after 2 seconds, and failed runs retry with exponential backoff
            // starting at one minute.
            val request = OneTimeWorkRequest.Builder(UpdateCallLogWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(initialDelay, timeUnit)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, backoffDelay, timeUnit)
                .setInputData(data)
                .build()
            // REPLACE means a new call cancels any still-pending job under the same unique name,
            // restarting the 2-second delay.
            EvrizoApplication.instance.workManager!!
                .enqueueUniqueWork("update_call_log_worker", ExistingWorkPolicy.REPLACE, request)
            Logger2.log(
                3,
                "AppWorkManager",
                "enqueuedUniqueWork UpdateCallLogWorker with delay of $initialDelay $timeUnit"
            )
        } else {
            Logger2.warn(
                "AppWorkManager",
                "WorkManager is not initialized so not scheduling scheduleUpdateCallLogWorker"
            )
        }
    }

    // update log
    @JvmStatic
    fun updateLog(context: Context, itemType: String?, force: Boolean) {
        // A forced call bypasses the 10-second throttle but still resets lastUpdateTime, which
        // delays the next unforced call.
        if (force || System.currentTimeMillis() - lastUpdateTime > REFRESH_INTERVAL_MS) {
            Logger2.log(Log.DEBUG, TAG, "updateLog, force : $force")
            lastUpdateTime = System.currentTimeMillis()
            // The query only checks whether any history rows exist locally.
            val query = context.contentResolver.query(
                CommunicationHistoryProvider.historyUri,
                arrayOf("itemId"),
                null,
                null,
                null
            )
            // An empty or unavailable table triggers a full fetch limited to 30 items. Otherwise
            // an incremental sync with a since key is sent.
            if (query == null || query.count <= 0) {
                query?.close()
                fetchLog(itemType)
            } else {
                if (query.moveToFirst()) {
                    val bundle = Bundle()
                    bundle.putString("since", "")
                    bundle.putBoolean("force", true)
                    bundle.putBoolean("expedited", true)
                    if (!TextUtils.isEmpty(itemType)) {
                        bundle.putString("itemType", itemType)
                    }
                    submitSync(bundle)
                }
                query.close()
            }
        }
    }

    // update log of type
    @JvmStatic
    fun updateLogOfType(vararg itemTypes: String) {
        if (System.currentTimeMillis() - lastTypeFetchTime > REFRESH_INTERVAL_MS) {
            Logger2.log(Log.DEBUG, TAG, "updateLogOfType")
            lastTypeFetchTime = System.currentTimeMillis()
            // Sent as the limit value, the same "30" used by fetchLog.
            val logDaysAsString = 30.toString()
            val bundle = Bundle()
            // Types travel as itemType0..itemTypeN-1, with type_count giving N for the reader.
            bundle.putInt("type_count", itemTypes.size)
            for (i in itemTypes.indices) {
                bundle.putString("itemType" + i, itemTypes[i])
            }
            bundle.putString("limit", logDaysAsString)
            bundle.putBoolean("force", true)
            bundle.putBoolean("expedited", true)
            submitSync(bundle)
        }
    }

    // fetch older log

    @JvmStatic
    fun fetchOlderLogs(olderThan: String?, vararg itemTypes: String) {

        // Not throttled, so each call queues a sync. olderThan may be null and is stored as given.
        val limit = 30.toString()
        val bundle = Bundle()
        bundle.putInt("type_count", itemTypes.size)
        for (i in itemTypes.indices) {
            bundle.putString("itemType" + i, itemTypes[i])
        }
        bundle.putString("olderThan", olderThan)
        bundle.putString("limit", limit)
        bundle.putBoolean("force", true)
        bundle.putBoolean("expedited", true)
        submitSync(bundle)
    }
}
