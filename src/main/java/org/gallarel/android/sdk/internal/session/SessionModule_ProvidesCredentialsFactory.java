/*
 * Supplies Credentials that SessionModule.providesCredentials derives from the session's
 * SessionParams. Nothing is cached here: each get() asks sessionParamsProvider for its current
 * value and runs the static helper again. Whether callers receive the same object therefore
 * depends on SessionModule and on any scoping wrapped around this factory.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import org.gallarel.android.sdk.api.auth.data.Credentials;
import org.gallarel.android.sdk.api.auth.data.SessionParams;

import provider.Provider2;

import util.ResourceUtils;

public final class SessionModule_ProvidesCredentialsFactory implements Factory<Credentials> {
    private final Provider2<SessionParams> sessionParamsProvider;

    public SessionModule_ProvidesCredentialsFactory(Provider2<SessionParams> sessionParamsProvider) {
        this.sessionParamsProvider = sessionParamsProvider;
    }

    public static SessionModule_ProvidesCredentialsFactory create(Provider2<SessionParams> sessionParamsProvider) {
        return new SessionModule_ProvidesCredentialsFactory(sessionParamsProvider);
    }

    /**
     * Callable without a factory instance; the ResourceUtils.checkNotNull step runs whether the
     * value is reached this way or through get().
     */
    public static Credentials providesCredentials(SessionParams sessionParams) {
        Credentials credentials = SessionModule.providesCredentials(sessionParams);
        ResourceUtils.checkNotNull(credentials);
        return credentials;
    }

    @Override
    public Credentials get() {
        return providesCredentials(this.sessionParamsProvider.get());
    }
}
