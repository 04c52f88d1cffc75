/*
 * Derives the HomeServerConnectionConfig from the SessionParams supplied by a provider and leaves
 * the extraction to SessionModule.Companion.providesHomeServerConnectionConfig. The factory keeps
 * only the provider, so each get() asks it for SessionParams again and returns whatever the module
 * method yields.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import provider.Provider2;

import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig;
import org.gallarel.android.sdk.api.auth.data.SessionParams;

import util.ResourceUtils;

public final class SessionModule_Companion_ProvidesHomeServerConnectionConfigFactory implements Factory<HomeServerConnectionConfig> {
    private final Provider2<SessionParams> sessionParamsProvider;

    public SessionModule_Companion_ProvidesHomeServerConnectionConfigFactory(Provider2<SessionParams> provider) {
        this.sessionParamsProvider = provider;
    }

    @Override
    public HomeServerConnectionConfig get() {
        return providesHomeServerConnectionConfig(this.sessionParamsProvider.get());
    }

    public static SessionModule_Companion_ProvidesHomeServerConnectionConfigFactory create(Provider2<SessionParams> provider) {
        return new SessionModule_Companion_ProvidesHomeServerConnectionConfigFactory(provider);
    }

    /**
     * Static entry point for callers that already hold SessionParams; the config is passed through
     * ResourceUtils.checkNotNull before it is returned.
     */
    public static HomeServerConnectionConfig providesHomeServerConnectionConfig(SessionParams sessionParams) {
        HomeServerConnectionConfig providesHomeServerConnectionConfig = SessionModule.Companion.providesHomeServerConnectionConfig(sessionParams);
        ResourceUtils.checkNotNull(providesHomeServerConnectionConfig);
        return providesHomeServerConnectionConfig;
    }
}
