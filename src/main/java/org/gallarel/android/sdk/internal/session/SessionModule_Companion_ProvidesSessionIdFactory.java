/*
 * Derives the session id string from Credentials via SessionModule.Companion.providesSessionId,
 * reading the credentials provider again on every get() call.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import provider.Provider2;

import org.gallarel.android.sdk.api.auth.data.Credentials;

import util.ResourceUtils;

public final class SessionModule_Companion_ProvidesSessionIdFactory implements Factory<String> {
    private final Provider2<Credentials> credentialsProvider;

    public SessionModule_Companion_ProvidesSessionIdFactory(Provider2<Credentials> provider) {
        this.credentialsProvider = provider;
    }

    @Override
    public String get() {
        return providesSessionId(this.credentialsProvider.get());
    }

    public static SessionModule_Companion_ProvidesSessionIdFactory create(Provider2<Credentials> provider) {
        return new SessionModule_Companion_ProvidesSessionIdFactory(provider);
    }

    public static String providesSessionId(Credentials credentials) {
        String providesSessionId = SessionModule.Companion.providesSessionId(credentials);
        ResourceUtils.checkNotNull(providesSessionId);
        return providesSessionId;
    }
}
