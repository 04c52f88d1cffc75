/*
 * Produces Credentials for injection by taking SessionParams from a provider and handing them to
 * SessionModule.Companion.providesCredentials. get() fetches fresh params on every call and keeps
 * nothing, so any caching lives in whatever wraps this factory.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import provider.Provider2;

import org.gallarel.android.sdk.api.auth.data.Credentials;
import org.gallarel.android.sdk.api.auth.data.SessionParams;

import util.ResourceUtils;

public final class SessionModule_Companion_ProvidesCredentialsFactory implements Factory<Credentials> {
    private final Provider2<SessionParams> sessionParamsProvider;

    public SessionModule_Companion_ProvidesCredentialsFactory(Provider2<SessionParams> provider) {
        this.sessionParamsProvider = provider;
    }

    @Override
    public Credentials get() {
        return providesCredentials(this.sessionParamsProvider.get());
    }

    public static SessionModule_Companion_ProvidesCredentialsFactory create(Provider2<SessionParams> provider) {
        return new SessionModule_Companion_ProvidesCredentialsFactory(provider);
    }

    /**
     * Static form that can be called without a factory instance; the module's result goes through
     * ResourceUtils.checkNotNull before it is returned.
     */
    public static Credentials providesCredentials(SessionParams sessionParams) {
        Credentials providesCredentials = SessionModule.Companion.providesCredentials(sessionParams);
        ResourceUtils.checkNotNull(providesCredentials);
        return providesCredentials;
    }
}
