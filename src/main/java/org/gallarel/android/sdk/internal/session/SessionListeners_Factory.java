/*
 * Supplies SessionListeners objects for injection. create() always returns the one shared factory
 * held by InstanceHolder. get() and newInstance() build a new SessionListeners on every call, so
 * the factory itself holds no listener state.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

public final class SessionListeners_Factory implements Factory<SessionListeners> {
    @Override
    public SessionListeners get() {
        return newInstance();
    }

    public static SessionListeners_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static SessionListeners newInstance() {
        return new SessionListeners();
    }

    public static final class InstanceHolder {
        private static final SessionListeners_Factory INSTANCE = new SessionListeners_Factory();

        private InstanceHolder() {
        }

        public static SessionListeners_Factory getInstance() {
            return INSTANCE;
        }
    }
}
