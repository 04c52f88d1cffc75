/*
 * Static logging helper: verbose, info and debug messages go to Android's Log only when the debug
 * flag is set, while warnings and errors always do. Every message is also mapped to a
 * LoggingSeverity and passed, with a timestamp and thread id, to an optional listener.
 * setupLoggerListener sets both shared fields. Until it runs, the listener is null and debug is
 * false, so only warnings and errors are written.
 */
package com.evrizo.engine.logger;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtils {

    private static LoggerListener loggerListener;
    private static boolean isDebug;

    public static void setupLoggerListener(LoggerListener loggerListener, boolean isDebug) {
        LogUtils.loggerListener = loggerListener;
        LogUtils.isDebug = isDebug;
    }

    public static void v(String tag, String msg) {
        if (isDebug) {
            Log.v(tag, msg);
        }
        toLoggerListener(Log.VERBOSE, tag, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
        toLoggerListener(Log.INFO, tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
        toLoggerListener(Log.DEBUG, tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
        toLoggerListener(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
        toLoggerListener(Log.ERROR, tag, msg);
    }

    public static void v(String tag, String format, Object... args) {
        // The message is formatted before the debug check because the listener receives it
        // whatever isDebug is.
        String msg = formatMessage(format, args);
        if (isDebug) {
            Log.v(tag, formatMessage(format, args));
        }
        toLoggerListener(Log.VERBOSE, tag, msg);
    }

    public static void i(String tag, String format, Object... args) {
        String msg = formatMessage(format, args);
        if (isDebug) {
            Log.i(tag, formatMessage(format, args));
        }
        toLoggerListener(Log.INFO, tag, msg);
    }

    public static void d(String tag, String format, Object... args) {
        String msg = formatMessage(format, args);
        if (isDebug) {
            Log.d(tag, msg);
        }
        toLoggerListener(Log.DEBUG, tag, msg);
    }

    public static void w(String tag, String format, Object... args) {
        String msg = formatMessage(format, args);
        Log.w(tag, msg);
        toLoggerListener(Log.WARN, tag, msg);
    }

    public static void e(String tag, String format, Object... args) {
        String msg = formatMessage(format, args);
        Log.e(tag, formatMessage(format, args));
        toLoggerListener(Log.ERROR, tag, msg);
    }

    /**
     * Returns an empty string for a null format. It returns the format unchanged when there are no
     * arguments, so a literal "%" survives, and also when String.format throws. For example,
     * ("%d", "x") yields the raw "%d".
     */
    private static String formatMessage(String messageFormat, Object[] messageArgs) {
        if (messageFormat == null)
            return "";
        String message = messageFormat;
        if (messageArgs != null && messageArgs.length > 0) {
            try {
                message = String.format(messageFormat, messageArgs);
            } catch(Exception ignored) {
                //In case something wrong in args, just use the message format
            }
        }
        return message;
    }

    private static void toLoggerListener(int priority, String tag, String msg) {
        // The static field is read once into a local so the null check and the call use the same
        // listener reference.
        LoggerListener listener = loggerListener;
        if (listener != null) {
            // Info is the fallback for any priority not matched below, and ASSERT maps to Trace.
            LoggingSeverity loggingSeverity = LoggingSeverity.Info;
            switch (priority) {
                case Log.VERBOSE:
                    loggingSeverity = LoggingSeverity.Trace;
                    break;
                case Log.DEBUG:
                    loggingSeverity = LoggingSeverity.Debug;
                    break;
                case Log.INFO:
                    loggingSeverity = LoggingSeverity.Info;
                    break;
                case Log.WARN:
                    loggingSeverity = LoggingSeverity.Warning;
                    break;
                case Log.ERROR:
                    loggingSeverity = LoggingSeverity.Error;
                    break;
                case Log.ASSERT:
                    loggingSeverity = LoggingSeverity.Trace;
                    break;
            }
            // A new formatter is built for each message. The pattern gives local time to
            // milliseconds with a numeric zone offset such as +0000.
            String time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date(System.currentTimeMillis()));
            // The listener gets a fixed source name, the timestamp, the caller's thread id, and
            // the text as "tag: msg".
            listener.onLogMessage(loggingSeverity, "EngineSDK", time, Thread.currentThread().getId(), tag + ": " + msg);
        }
    }
}
