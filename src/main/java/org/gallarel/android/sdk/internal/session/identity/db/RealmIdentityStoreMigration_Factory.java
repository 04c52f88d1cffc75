/*
 * Supplies RealmIdentityStoreMigration objects through one shared factory: create() hands out a
 * single lazily built factory instance, and each get() on it builds a fresh migration with the
 * no-argument constructor.
 */
package org.gallarel.android.sdk.internal.session.identity.db;

import app.inject.Factory;

public final class RealmIdentityStoreMigration_Factory implements Factory<RealmIdentityStoreMigration> {

    public static RealmIdentityStoreMigration_Factory create() {
        return RealmIdentityStoreMigration_Factory.InstanceHolder.instance();
    }

    public static RealmIdentityStoreMigration newInstance() {
        return new RealmIdentityStoreMigration();
    }

    @Override
    public RealmIdentityStoreMigration get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        /**
         * Created once, when the JVM first initializes InstanceHolder on the first instance()
         * call; that initialization is thread-safe, so every caller sees the same factory.
         */
        private static final RealmIdentityStoreMigration_Factory INSTANCE = new RealmIdentityStoreMigration_Factory();

        private InstanceHolder() {}

        public static RealmIdentityStoreMigration_Factory instance() {
            return INSTANCE;
        }
    }
}
