/*
 * Builds HomeserverAccessTokenProvider objects from two injected providers, one for a session id
 * String and one for a SessionParamsStore. get() pulls a fresh value from each provider on every
 * call and passes both to newInstance(), which calls the constructor directly. create() only wraps
 * the two providers and asks them for nothing.
 */
package org.gallarel.android.sdk.internal.network.token;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.auth.SessionParamsStore;

import provider.Provider2;

public final class HomeserverAccessTokenProvider_Factory implements Factory<HomeserverAccessTokenProvider> {
    private final Provider2<String> sessionIdProvider;

    private final Provider2<SessionParamsStore> sessionParamsStoreProvider;

    public HomeserverAccessTokenProvider_Factory(Provider2<String> sessionIdProvider, Provider2<SessionParamsStore> sessionParamsStoreProvider) {
        this.sessionIdProvider = sessionIdProvider;
        this.sessionParamsStoreProvider = sessionParamsStoreProvider;
    }

    public static HomeserverAccessTokenProvider_Factory create(Provider2<String> sessionIdProvider,
            Provider2<SessionParamsStore> sessionParamsStoreProvider) {
        return new HomeserverAccessTokenProvider_Factory(sessionIdProvider, sessionParamsStoreProvider);
    }

    public static HomeserverAccessTokenProvider newInstance(String sessionId, SessionParamsStore sessionParamsStore) {
        return new HomeserverAccessTokenProvider(sessionId, sessionParamsStore);
    }

    @Override
    public HomeserverAccessTokenProvider get() {
        // Java evaluates arguments left to right, so the session id provider is queried before the
        // store provider.
        return newInstance(sessionIdProvider.get(), sessionParamsStoreProvider.get());
    }
}
