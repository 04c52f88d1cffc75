/*
 * Holds an executor and an initially empty ArrayMap of pending tasks; the class defines no methods
 * of its own.
 */
package app.messaging;

import androidx.collection.ArrayMap;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskRegistry {
    public final Executor executor;
    public final ArrayMap pendingTasks = new ArrayMap();

    public TaskRegistry(ExecutorService executorService) {
        this.executor = executorService;
    }
}
