/*
 * Supplies WarnOnUnknownDeviceRepository objects, which need no dependencies: get() and
 * newInstance() each build a new one per call, while create() hands back one shared factory kept
 * in InstanceHolder.
 */
package org.gallarel.android.sdk.internal.crypto.repository;

import app.inject.Factory;

public final class WarnOnUnknownDeviceRepository_Factory implements Factory<WarnOnUnknownDeviceRepository> {
    @Override
    public WarnOnUnknownDeviceRepository get() {
        return newInstance();
    }

    public static WarnOnUnknownDeviceRepository_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static WarnOnUnknownDeviceRepository newInstance() {
        return new WarnOnUnknownDeviceRepository();
    }

    /**
     * The JVM initializes INSTANCE once, when getInstance() is first called, so every create()
     * call returns that same factory.
     */
    public static final class InstanceHolder {
        private static final WarnOnUnknownDeviceRepository_Factory INSTANCE = new WarnOnUnknownDeviceRepository_Factory();

        private InstanceHolder() {}

        public static WarnOnUnknownDeviceRepository_Factory getInstance() {
            return INSTANCE;
        }
    }
}
