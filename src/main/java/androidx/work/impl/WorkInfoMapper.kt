/*
 * Turns the result of a WorkSpec query into a public WorkInfo by reading only the first row,
 * copying its fields and deriving progress, periodicity and the next run time from them. A null or
 * empty list gives null.
 */
package androidx.work.impl

import androidx.arch.core.util.Function
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import java.util.UUID

/** Maps the first [WorkSpec.WorkInfoPojo] of a query result to a [WorkInfo]. */
class WorkInfoMapper : Function<List<WorkSpec.WorkInfoPojo>?, WorkInfo?> {

    override fun apply(input: List<WorkSpec.WorkInfoPojo>?): WorkInfo? {
        if (input != null && input.size > 0) {
            val workInfoPojo = input[0]
            val progress = workInfoPojo.progress
            // Only the first progress entry is used; if there is none, progress is Data.EMPTY.
            val progressData = if (!progress.isEmpty()) progress[0] else Data.EMPTY
            // The stored id must be a valid UUID string, or fromString throws
            // IllegalArgumentException.
            val id = UUID.fromString(workInfoPojo.id)
            val state = workInfoPojo.state
            val tags = HashSet(workInfoPojo.tags)
            val output = workInfoPojo.output
            val runAttemptCount = workInfoPojo.runAttemptCount
            val generation = workInfoPojo.generation
            val constraints = workInfoPojo.constraints
            val initialDelay = workInfoPojo.initialDelay
            val intervalDuration = workInfoPojo.intervalDuration
            // A zero interval marks one-time work, which gets no PeriodicityInfo; the same test
            // tells calculateNextRunTime whether the work is periodic.
            val periodicityInfo = if (intervalDuration != 0L) {
                WorkInfo.PeriodicityInfo(intervalDuration, workInfoPojo.flexDuration)
            } else {
                null
            }
            // Only enqueued work has a next run time.
            val nextScheduleTime = if (workInfoPojo.state == WorkInfo.State.ENQUEUED) {
                // Enqueued work counts as backed off once it has made at least one run attempt;
                // for example, runAttemptCount 2 passes true along with that count.
                val isBackedOff = workInfoPojo.state == WorkInfo.State.ENQUEUED && runAttemptCount > 0
                WorkSpec.calculateNextRunTime(
                    isBackedOff,
                    runAttemptCount,
                    workInfoPojo.backoffPolicy,
                    workInfoPojo.backoffDelayDuration,
                    workInfoPojo.lastEnqueueTime,
                    workInfoPojo.periodCount,
                    intervalDuration != 0L,
                    initialDelay,
                    workInfoPojo.flexDuration,
                    intervalDuration,
                    workInfoPojo.nextScheduleTimeOverride,
                )
            } else {
                // Every non-enqueued state reports Long.MAX_VALUE as its next schedule time.
                Long.MAX_VALUE
            }
            return WorkInfo(
                id,
                state,
                tags,
                output,
                progressData,
                runAttemptCount,
                generation,
                constraints,
                initialDelay,
                periodicityInfo,
                nextScheduleTime,
                workInfoPojo.stopReason,
            )
        }
        return null
    }
}
