/*
 * Derives the HomeServerConnectionConfig for a session from its SessionParams through
 * SessionModule.providesHomeServerConnectionConfig. The factory holds only the SessionParams
 * provider. get() resolves it, delegates, and returns the value after ResourceUtils.checkNotNull
 * has seen it.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig;
import org.gallarel.android.sdk.api.auth.data.SessionParams;

import provider.Provider2;

import util.ResourceUtils;

public final class SessionModule_ProvidesHomeServerConnectionConfigFactory implements Factory<HomeServerConnectionConfig> {
    private final Provider2<SessionParams> sessionParamsProvider;

    public SessionModule_ProvidesHomeServerConnectionConfigFactory(Provider2<SessionParams> sessionParamsProvider) {
        this.sessionParamsProvider = sessionParamsProvider;
    }

    public static SessionModule_ProvidesHomeServerConnectionConfigFactory create(Provider2<SessionParams> sessionParamsProvider) {
        return new SessionModule_ProvidesHomeServerConnectionConfigFactory(sessionParamsProvider);
    }

    /**
     * Static entry point for a caller that already has a SessionParams, bypassing the provider; it
     * applies the same check as get().
     */
    public static HomeServerConnectionConfig providesHomeServerConnectionConfig(SessionParams sessionParams) {
        HomeServerConnectionConfig homeServerConnectionConfig = SessionModule.providesHomeServerConnectionConfig(sessionParams);
        ResourceUtils.checkNotNull(homeServerConnectionConfig);
        return homeServerConnectionConfig;
    }

    @Override
    public HomeServerConnectionConfig get() {
        // Every call consults sessionParamsProvider again, so a different SessionParams from it
        // yields a config built from that new value.
        return providesHomeServerConnectionConfig(this.sessionParamsProvider.get());
    }
}
