/*
 * Produces the device id string from Credentials by delegating to
 * SessionModule.Companion.providesDeviceId; get() asks the credentials provider again on each
 * call.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import provider.Provider2;

import org.jetbrains.annotations.Nullable;
import org.gallarel.android.sdk.api.auth.data.Credentials;

public final class SessionModule_Companion_ProvidesDeviceIdFactory implements Factory<String> {
    private final Provider2<Credentials> credentialsProvider;

    public SessionModule_Companion_ProvidesDeviceIdFactory(Provider2<Credentials> provider) {
        this.credentialsProvider = provider;
    }

    @Override
    @Nullable
    public String get() {
        return providesDeviceId(this.credentialsProvider.get());
    }

    public static SessionModule_Companion_ProvidesDeviceIdFactory create(Provider2<Credentials> provider) {
        return new SessionModule_Companion_ProvidesDeviceIdFactory(provider);
    }

    @Nullable
    public static String providesDeviceId(Credentials credentials) {
        return SessionModule.Companion.providesDeviceId(credentials);
    }
}
