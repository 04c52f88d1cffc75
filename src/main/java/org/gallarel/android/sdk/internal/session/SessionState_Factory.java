/*
 * Creates SessionState objects that need no inputs: one shared factory instance, reached through
 * create(), returns a new SessionState on every get().
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

public final class SessionState_Factory implements Factory<SessionState> {

    /**
     * INSTANCE is built when InstanceHolder is first initialised, which the JVM does once and with
     * thread safety.
     */
    public static final class InstanceHolder {
        private static final SessionState_Factory INSTANCE = new SessionState_Factory();

        private InstanceHolder() {
        }

        public static SessionState_Factory instance() {
            return INSTANCE;
        }
    }

    public static SessionState_Factory create() {
        return InstanceHolder.instance();
    }

    public static SessionState newInstance() {
        return new SessionState();
    }

    @Override
    public SessionState get() {
        return newInstance();
    }
}
