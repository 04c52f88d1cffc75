/*
 * Keeps pending topic operations as one comma-joined string in shared preferences and mirrors them
 * in an in-memory deque. create builds the queue and loads the string stored under
 * topic_operation_queue into the deque; the scheduled executor is only stored here.
 */
package app.messaging;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TopicOperationQueue {
    public final ScheduledThreadPoolExecutor executor;
    public final SharedPreferences preferences;
    public final String queueKey;
    public final ArrayDeque<String> pendingOperations = new ArrayDeque<>();
    public final String separator;

    public TopicOperationQueue(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.preferences = sharedPreferences;
        this.queueKey = "topic_operation_queue";
        this.separator = ",";
        this.executor = scheduledThreadPoolExecutor;
    }

    public static TopicOperationQueue create(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        TopicOperationQueue topicOperationQueue = new TopicOperationQueue(sharedPreferences, scheduledThreadPoolExecutor);
        // The deque serves as the lock, so clearing and refilling cannot interleave with other
        // code that synchronizes on it.
        synchronized (topicOperationQueue.pendingOperations) {
            topicOperationQueue.pendingOperations.clear();
            String string = topicOperationQueue.preferences.getString(topicOperationQueue.queueKey, "");
            // Only a stored value that contains the separator is parsed; a value with no comma,
            // such as "a", loads nothing and leaves the deque empty.
            if (!TextUtils.isEmpty(string) && string.contains(topicOperationQueue.separator)) {
                // The -1 limit keeps trailing empty pieces, which the loop then skips; e.g. "a,b,"
                // splits into "a", "b" and "", and only a and b are queued, in order.
                String[] split = string.split(topicOperationQueue.separator, -1);
                if (split.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (String operation : split) {
                    if (!TextUtils.isEmpty(operation)) {
                        topicOperationQueue.pendingOperations.add(operation);
                    }
                }
            }
        }
        return topicOperationQueue;
    }
}
