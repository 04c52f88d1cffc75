/*
 * Supplies StreamEventsManager objects, which need no dependencies. create() returns one shared
 * factory kept in a lazily loaded holder, and each get() goes through newInstance(), so every call
 * builds a new manager.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

public final class StreamEventsManager_Factory implements Factory<StreamEventsManager> {

    /**
     * The holder class is loaded on first use of getInstance(), so that is when the single factory
     * gets built.
     */
    public static final class InstanceHolder {
        private static final StreamEventsManager_Factory INSTANCE = new StreamEventsManager_Factory();

        private InstanceHolder() {}

        public static StreamEventsManager_Factory getInstance() {
            return INSTANCE;
        }
    }


    public static StreamEventsManager_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static StreamEventsManager newInstance() {
        return new StreamEventsManager();
    }

    @Override
    public StreamEventsManager get() {
        return newInstance();
    }
}
