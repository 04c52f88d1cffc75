/*
 * Builds RealmCryptoStoreMigration objects, which depend only on a Clock: create() wraps a Clock
 * provider, and each get() reads that provider and passes the clock to newInstance().
 */
package org.gallarel.android.sdk.internal.crypto.store.db;

import app.inject.Factory;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.util.time.Clock;

public final class RealmCryptoStoreMigration_Factory implements Factory<RealmCryptoStoreMigration> {
    private final Provider<Clock> clockProvider;

    public RealmCryptoStoreMigration_Factory(Provider<Clock> clockProvider) {
        this.clockProvider = clockProvider;
    }

    @Override
    public RealmCryptoStoreMigration get() {
        return newInstance(clockProvider.get());
    }

    public static RealmCryptoStoreMigration_Factory create(Provider<Clock> clockProvider) {
        return new RealmCryptoStoreMigration_Factory(clockProvider);
    }

    /**
     * Usable without a provider when a Clock is already at hand.
     */
    public static RealmCryptoStoreMigration newInstance(Clock clock) {
        return new RealmCryptoStoreMigration(clock);
    }
}
