/*
 * Reads the session ID out of Credentials using SessionModule.providesSessionId, resolving
 * credentialsProvider afresh on each get().
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import org.gallarel.android.sdk.api.auth.data.Credentials;

import provider.Provider2;

import util.ResourceUtils;

public final class SessionModule_ProvidesSessionIdFactory implements Factory<String> {
    private final Provider2<Credentials> credentialsProvider;

    public SessionModule_ProvidesSessionIdFactory(Provider2<Credentials> credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    public static SessionModule_ProvidesSessionIdFactory create(Provider2<Credentials> credentialsProvider) {
        return new SessionModule_ProvidesSessionIdFactory(credentialsProvider);
    }

    public static String providesSessionId(Credentials credentials) {
        String sessionId = SessionModule.providesSessionId(credentials);
        ResourceUtils.checkNotNull(sessionId);
        return sessionId;
    }

    @Override
    public String get() {
        return providesSessionId(this.credentialsProvider.get());
    }
}
