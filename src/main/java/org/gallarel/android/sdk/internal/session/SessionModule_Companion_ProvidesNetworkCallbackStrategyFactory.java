/*
 * Picks the NetworkCallbackStrategy through
 * SessionModule.Companion.providesNetworkCallbackStrategy, given providers for a fallback strategy
 * and a preferred one. Unlike the other factories here, get() passes on the providers themselves
 * rather than their values. Neither strategy is built by this factory, and the module decides
 * which provider to call.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import provider.Provider2;

import org.gallarel.android.sdk.internal.network.FallbackNetworkCallbackStrategy;
import org.gallarel.android.sdk.internal.network.NetworkCallbackStrategy;
import org.gallarel.android.sdk.internal.network.PreferredNetworkCallbackStrategy;

import util.ResourceUtils;

public final class SessionModule_Companion_ProvidesNetworkCallbackStrategyFactory implements Factory<NetworkCallbackStrategy> {
    private final Provider2<FallbackNetworkCallbackStrategy> fallbackNetworkCallbackStrategyProvider;
    private final Provider2<PreferredNetworkCallbackStrategy> preferredNetworkCallbackStrategyProvider;

    public SessionModule_Companion_ProvidesNetworkCallbackStrategyFactory(Provider2<FallbackNetworkCallbackStrategy> provider, Provider2<PreferredNetworkCallbackStrategy> provider2) {
        this.fallbackNetworkCallbackStrategyProvider = provider;
        this.preferredNetworkCallbackStrategyProvider = provider2;
    }

    @Override
    public NetworkCallbackStrategy get() {
        // There is no .get() here: passing the Provider2 objects lets the module resolve only the
        // strategy it needs. Resolving both up front would ask both providers for an instance on
        // every call.
        return providesNetworkCallbackStrategy(this.fallbackNetworkCallbackStrategyProvider, this.preferredNetworkCallbackStrategyProvider);
    }

    public static SessionModule_Companion_ProvidesNetworkCallbackStrategyFactory create(Provider2<FallbackNetworkCallbackStrategy> provider, Provider2<PreferredNetworkCallbackStrategy> provider2) {
        return new SessionModule_Companion_ProvidesNetworkCallbackStrategyFactory(provider, provider2);
    }

    /**
     * The chosen strategy goes through ResourceUtils.checkNotNull before it is returned.
     */
    public static NetworkCallbackStrategy providesNetworkCallbackStrategy(Provider2<FallbackNetworkCallbackStrategy> provider, Provider2<PreferredNetworkCallbackStrategy> provider2) {
        NetworkCallbackStrategy providesNetworkCallbackStrategy = SessionModule.Companion.providesNetworkCallbackStrategy(provider, provider2);
        ResourceUtils.checkNotNull(providesNetworkCallbackStrategy);
        return providesNetworkCallbackStrategy;
    }
}
