/*
 * Runs native engine tasks on the thread of a given Looper through a Handler, giving each task a
 * random UUID string id that cancel accepts. Two concurrent maps keyed by that id hold the Handler
 * task and the native runnable. A task drops both entries before running, and cancel drops them,
 * removes the queued callback and deletes the native object. Whichever removes the pending entry
 * first wins, so each native runnable is deleted once, whether it runs or is cancelled.
 */
package com.evrizo.engine.sdk.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evrizo.engine.Executor;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class LooperExecutor extends Executor {

    private Handler handler;
    /**
     * Concurrent maps let post and cancel run on any thread alongside the looper thread.
     */
    private Map<String, Runnable> pendingTasks;
    private Map<String, com.evrizo.engine.Runnable> nativeRunnables;

    public LooperExecutor(Looper looper) {
        pendingTasks = new ConcurrentHashMap<>();
        nativeRunnables = new ConcurrentHashMap<>();
        handler = new Handler(looper);
    }

    @Override
    public void cancel(String taskId) {
        // A null or empty id, or one that has already run or been cancelled, is ignored.
        if (!TextUtils.isEmpty(taskId)) {
            Runnable runnable = pendingTasks.remove(taskId);
            if (runnable != null) {
                handler.removeCallbacks(runnable);
                com.evrizo.engine.Runnable nativeRunnable = nativeRunnables.remove(taskId);
                if (nativeRunnable != null) {
                    nativeRunnable.delete();
                }
            }
        }
    }

    @Override
    public String post(final com.evrizo.engine.Runnable runnable) {
        final String taskId = UUID.randomUUID().toString();
        // Java takes ownership of the native runnable. delete() after run or on cancel releases it.
        runnable.swigTakeOwnership();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // Removed before running, so a cancel issued during or after the run is a no-op.
                if (pendingTasks.remove(taskId) == null) {
                    return;
                }
                nativeRunnables.remove(taskId);
                runnable.run();
                runnable.delete();
            }
        };
        // Both entries are in place before handler.post, so a task the looper picks up at once
        // still finds its id.
        nativeRunnables.put(taskId, runnable);
        pendingTasks.put(taskId, task);
        handler.post(task);
        return taskId;
    }

    @Override
    public String postDelayed(final com.evrizo.engine.Runnable delayedRunnable, int delayMillis) {
        final String taskId = UUID.randomUUID().toString();
        delayedRunnable.swigTakeOwnership();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (pendingTasks.remove(taskId) == null) {
                    return;
                }
                nativeRunnables.remove(taskId);
                delayedRunnable.run();
                delayedRunnable.delete();
            }
        };
        nativeRunnables.put(taskId, delayedRunnable);
        pendingTasks.put(taskId, task);
        // Uses the same bookkeeping as post; the id stays cancellable until the delay ends and the
        // task runs.
        handler.postDelayed(task, delayMillis);
        return taskId;
    }
}
