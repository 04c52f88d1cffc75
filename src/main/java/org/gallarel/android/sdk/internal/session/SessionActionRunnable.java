package org.gallarel.android.sdk.internal.session;

/**
 * Lets a DefaultSession action run wherever a Runnable is expected; both fields are fixed at
 * construction.
 */
public final class SessionActionRunnable implements Runnable {
    public final int action;
    public final DefaultSession session;

    /**
     * The constructor takes the session first and the action second, the reverse of the field
     * order.
     */
    public SessionActionRunnable(DefaultSession defaultSession, int i) {
        this.action = i;
        this.session = defaultSession;
    }

    @Override
    public final void run() {
        // Dispatches to one of the session's actions by index; any other index runs the default one.
        switch (this.action) {
            case 0:
                DefaultSession.runFirstAction(this.session);
                return;
            case 1:
                DefaultSession.runSecondAction(this.session);
                return;
            default:
                DefaultSession.runDefaultAction(this.session);
                return;
        }
    }
}
