/*
 * Supplies GlobalRealmMigration objects. create() returns the single factory held in
 * InstanceHolder, and get() builds a new migration each time through newInstance(), which needs no
 * arguments.
 */
package org.gallarel.android.sdk.internal.raw;

import app.inject.Factory;

public final class GlobalRealmMigration_Factory implements Factory<GlobalRealmMigration> {
    public static GlobalRealmMigration_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static GlobalRealmMigration newInstance() {
        return new GlobalRealmMigration();
    }

    @Override
    public GlobalRealmMigration get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        /**
         * Created once, when the JVM initializes InstanceHolder on its first getInstance() call.
         */
        private static final GlobalRealmMigration_Factory INSTANCE = new GlobalRealmMigration_Factory();

        private InstanceHolder() {}

        public static GlobalRealmMigration_Factory getInstance() {
            return INSTANCE;
        }
    }
}
