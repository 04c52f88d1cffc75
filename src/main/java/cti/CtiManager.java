package cti;

import sse.CallRecordingSseClient;

/**
 * The CTI (v5) client's link to the network state: the call-recording event stream belongs to the
 * network it was opened on, so a lost network closes it and an available one opens it again
 * (NetworkStateMonitor tells of availability only while the app is in the foreground).
 */
public final class CtiManager {
    private static CtiManager instance;

    public static synchronized CtiManager getInstance() {
        if (instance == null) {
            instance = new CtiManager();
        }
        return instance;
    }

    public void onNetworkAvailable() {
        CallRecordingSseClient.getInstance().start();
    }

    public void onNetworkLost() {
        CallRecordingSseClient.getInstance().stop();
    }
}
