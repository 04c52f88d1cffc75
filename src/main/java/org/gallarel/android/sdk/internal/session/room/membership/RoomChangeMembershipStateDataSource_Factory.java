/*
 * Supplies RoomChangeMembershipStateDataSource objects, which take no dependencies. For that
 * reason the factory itself is kept as one shared instance in InstanceHolder.
 */
package org.gallarel.android.sdk.internal.session.room.membership;

import app.inject.Factory;

public final class RoomChangeMembershipStateDataSource_Factory implements Factory<RoomChangeMembershipStateDataSource> {
    @Override
    public RoomChangeMembershipStateDataSource get() {
        // Each get() builds a new data source; only the factory object is shared.
        return newInstance();
    }

    public static RoomChangeMembershipStateDataSource_Factory create() {
        // Returns the shared instance instead of a new factory. The JVM initializes
        // InstanceHolder, and so INSTANCE, only on first access.
        return InstanceHolder.getInstance();
    }

    public static RoomChangeMembershipStateDataSource newInstance() {
        return new RoomChangeMembershipStateDataSource();
    }

    public static final class InstanceHolder {
        private static final RoomChangeMembershipStateDataSource_Factory INSTANCE = new RoomChangeMembershipStateDataSource_Factory();

        private InstanceHolder() {}

        public static RoomChangeMembershipStateDataSource_Factory getInstance() {
            return INSTANCE;
        }
    }
}
