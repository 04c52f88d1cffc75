/*
 * Every helper here fixes a logcat priority and calls log(priority, tag, message), which prints to
 * logcat and, while a file logger is set, sends the same text to it at a mapped engine severity.
 * The only shared state is the volatile logger field, which any thread may set or clear.
 */
package logging;

import android.util.Log;

import com.evrizo.engine.logger.LoggingSeverity;
import com.evrizo.mobile.android.FileEngineLogger;

/**
 * App-wide log: writes to logcat and, once {@link #logger} is set, to the engine file logger.
 */
public final class Logger2 {
    public static volatile FileEngineLogger logger;

    public static void log(int priority, String tag, String message) {
        // String.valueOf turns a null message into the text "null" before it reaches logcat.
        Log.println(priority, tag, String.valueOf(message));
        // The field is read once into a local, so clearing it on another thread between the null
        // check and the call cannot cause a NullPointerException.
        FileEngineLogger fileLogger = logger;
        if (fileLogger != null) {
            // The file line carries the tag as a prefix: tag "Chat" with message "sent" is written
            // as "Chat: sent".
            fileLogger.log(severityOf(priority), tag + ": " + message);
        }
    }

    public static LoggingSeverity severityOf(int priority) {
        switch (priority) {
            case Log.VERBOSE: return LoggingSeverity.Trace;
            case Log.DEBUG: return LoggingSeverity.Debug;
            case Log.WARN: return LoggingSeverity.Warning;
            case Log.ERROR: return LoggingSeverity.Error;
            case Log.ASSERT: return LoggingSeverity.Fatal;
            // INFO and any priority not listed above map to Info.
            default: return LoggingSeverity.Info;
        }
    }

    public static void log(String tag, String message) { log(Log.DEBUG, tag, message); }

    public static void logWithPriority(int priority, String tag, String message) { log(priority, tag, message); }

    public static void d(String tag, String message) { log(Log.DEBUG, tag, message); }

    public static void debug(String tag, String message) { log(Log.DEBUG, tag, message); }

    public static void logMessage(String tag, String message) { log(Log.DEBUG, tag, message); }

    public static void track(String tag, String message) { log(Log.DEBUG, tag, message); }

    public static void print(String tag, String message) { log(Log.INFO, tag, message); }

    public static void i(String tag, String message) { log(Log.INFO, tag, message); }

    public static void info(String tag, String message) { log(Log.INFO, tag, message); }

    public static void warn(String tag, String message) { log(Log.WARN, tag, message); }

    public static void error(String tag, String message) { log(Log.ERROR, tag, message); }

    public static void e(String tag, String message) { log(Log.ERROR, tag, message); }

    public static void logError(String tag, String message) { log(Log.ERROR, tag, message); }

    public static void error(String tag, String message, Throwable throwable) {
        // The stack trace follows the message after a newline, and the whole text is written as
        // one ERROR entry.
        log(Log.ERROR, tag, message + '\n' + Log.getStackTraceString(throwable));
    }

    public static void e(String tag, String message, Throwable throwable) { error(tag, message, throwable); }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) { error(tag, message, throwable); }
}
