/*
 * Builds RealmCryptoStore from six dependencies: a Realm configuration, a cross-signing keys
 * mapper, a user id, a device id, a clock and a last-seen-info mapper. The constructor and
 * create() keep only the six providers. get() reads each provider once, left to right, and hands
 * the values to newInstance(), which calls the store constructor in the same order. A new store is
 * built on every get() call, since nothing is cached here.
 */
package org.gallarel.android.sdk.internal.crypto.store.db;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.crypto.store.db.mapper.CrossSigningKeysMapper;
import org.gallarel.android.sdk.internal.crypto.store.db.mapper.MyDeviceLastSeenInfoEntityMapper;
import org.gallarel.android.sdk.internal.util.time.Clock;

public final class RealmCryptoStore_Factory implements Factory<RealmCryptoStore> {
    private final Provider<RealmConfiguration> realmConfigurationProvider;

    private final Provider<CrossSigningKeysMapper> crossSigningKeysMapperProvider;

    /**
     * userIdProvider and deviceIdProvider share the type Provider<String>, so swapping them in a
     * call to the constructor or to create() still compiles but gives the store the two ids in
     * reverse.
     */
    private final Provider<String> userIdProvider;

    private final Provider<String> deviceIdProvider;

    private final Provider<Clock> clockProvider;

    private final Provider<MyDeviceLastSeenInfoEntityMapper> myDeviceLastSeenInfoEntityMapperProvider;

    public RealmCryptoStore_Factory(Provider<RealmConfiguration> realmConfigurationProvider,
            Provider<CrossSigningKeysMapper> crossSigningKeysMapperProvider,
            Provider<String> userIdProvider, Provider<String> deviceIdProvider,
            Provider<Clock> clockProvider,
            Provider<MyDeviceLastSeenInfoEntityMapper> myDeviceLastSeenInfoEntityMapperProvider) {
        this.realmConfigurationProvider = realmConfigurationProvider;
        this.crossSigningKeysMapperProvider = crossSigningKeysMapperProvider;
        this.userIdProvider = userIdProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.clockProvider = clockProvider;
        this.myDeviceLastSeenInfoEntityMapperProvider = myDeviceLastSeenInfoEntityMapperProvider;
    }

    @Override
    public RealmCryptoStore get() {
        // If any provider throws, the later providers are not read and no store is built.
        return newInstance(realmConfigurationProvider.get(), crossSigningKeysMapperProvider.get(), userIdProvider.get(), deviceIdProvider.get(), clockProvider.get(), myDeviceLastSeenInfoEntityMapperProvider.get());
    }

    public static RealmCryptoStore_Factory create(
            Provider<RealmConfiguration> realmConfigurationProvider,
            Provider<CrossSigningKeysMapper> crossSigningKeysMapperProvider,
            Provider<String> userIdProvider, Provider<String> deviceIdProvider,
            Provider<Clock> clockProvider,
            Provider<MyDeviceLastSeenInfoEntityMapper> myDeviceLastSeenInfoEntityMapperProvider) {
        return new RealmCryptoStore_Factory(realmConfigurationProvider, crossSigningKeysMapperProvider, userIdProvider, deviceIdProvider, clockProvider, myDeviceLastSeenInfoEntityMapperProvider);
    }

    /**
     * Callers that already hold all six values can build a store here without providers.
     */
    public static RealmCryptoStore newInstance(RealmConfiguration realmConfiguration,
            CrossSigningKeysMapper crossSigningKeysMapper, String userId, String deviceId,
            Clock clock, MyDeviceLastSeenInfoEntityMapper myDeviceLastSeenInfoEntityMapper) {
        return new RealmCryptoStore(realmConfiguration, crossSigningKeysMapper, userId, deviceId, clock, myDeviceLastSeenInfoEntityMapper);
    }
}
