package sse;

/**
 * Call-recording event stream (CTI v5): started while the app is in the foreground, stopped when
 * it goes to the background.
 */
public final class CallRecordingSseClient {
    private static CallRecordingSseClient instance;
    public boolean started;

    public static synchronized CallRecordingSseClient getInstance() {
        if (instance == null) {
            instance = new CallRecordingSseClient();
        }
        return instance;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }
}
