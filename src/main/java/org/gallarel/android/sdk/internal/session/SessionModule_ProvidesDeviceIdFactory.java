/*
 * Supplies the device ID that SessionModule.providesDeviceId reads from Credentials, resolving
 * credentialsProvider on each get().
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import org.jetbrains.annotations.Nullable;
import org.gallarel.android.sdk.api.auth.data.Credentials;

import provider.Provider2;

public final class SessionModule_ProvidesDeviceIdFactory implements Factory<String> {
    private final Provider2<Credentials> credentialsProvider;

    public SessionModule_ProvidesDeviceIdFactory(Provider2<Credentials> credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    public static SessionModule_ProvidesDeviceIdFactory create(Provider2<Credentials> credentialsProvider) {
        return new SessionModule_ProvidesDeviceIdFactory(credentialsProvider);
    }

    /**
     * Unlike its neighbours, this path has no ResourceUtils.checkNotNull call, so a null from
     * SessionModule reaches the caller unchanged; injection sites must accept a missing device ID.
     */
    @Nullable
    public static String providesDeviceId(Credentials credentials) {
        return SessionModule.providesDeviceId(credentials);
    }

    @Override
    @Nullable
    public String get() {
        return providesDeviceId(this.credentialsProvider.get());
    }
}
