package stacktrace;

/**
 * Transforms the elements of a stack trace.
 */
public interface StackTraceFilter {

    /**
     * Returns the transformed elements for the given stack trace array.
     */
    StackTraceElement[] filterStackTrace(StackTraceElement[] elements);
}
