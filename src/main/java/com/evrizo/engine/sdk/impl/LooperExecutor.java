package com.evrizo.engine.sdk.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evrizo.engine.Executor;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs engine tasks on a Handler's looper. Each task gets a random id so it can be cancelled.
 */
public class LooperExecutor extends Executor {

    private Handler handler;
    private Map<String, Runnable> pendingTasks;

    public LooperExecutor(Looper looper) {
        pendingTasks = new ConcurrentHashMap<>();
        handler = new Handler(looper);
    }

    @Override
    public void cancel(String taskId) {
        // Empty ids, unknown ids and ids of tasks that already ran are ignored.
        if (!TextUtils.isEmpty(taskId)) {
            Runnable runnable = pendingTasks.remove(taskId);
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
    }

    @Override
    public String post(final com.evrizo.engine.Runnable runnable) {
        final String taskId = UUID.randomUUID().toString();
        // Java takes ownership of the native runnable. delete() after run releases it.
        runnable.swigTakeOwnership();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                runnable.run();
                runnable.delete();
                // Removed after running, so a later cancel is a no-op.
                pendingTasks.remove(taskId);
            }
        };
        // Registered before posting so a cancel issued right after post can find it.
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
                delayedRunnable.run();
                delayedRunnable.delete();
                pendingTasks.remove(taskId);
            }
        };
        pendingTasks.put(taskId, task);
        handler.postDelayed(task, delayMillis);
        return taskId;
    }
}
