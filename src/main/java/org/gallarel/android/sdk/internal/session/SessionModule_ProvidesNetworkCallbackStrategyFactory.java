/*
 * Supplies the NetworkCallbackStrategy for a session, which
 * SessionModule.providesNetworkCallbackStrategy builds from providers of a fallback and a
 * preferred strategy. Unlike the other session factories here, get() does not resolve its inputs.
 * It hands both Provider2 objects over unchanged, so the module method decides which one to call
 * get() on, and when. The resulting strategy passes through ResourceUtils.checkNotNull before it
 * is returned.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.FallbackNetworkCallbackStrategy;
import org.gallarel.android.sdk.internal.network.NetworkCallbackStrategy;
import org.gallarel.android.sdk.internal.network.PreferredNetworkCallbackStrategy;

import provider.Provider2;

import util.ResourceUtils;

public final class SessionModule_ProvidesNetworkCallbackStrategyFactory implements Factory<NetworkCallbackStrategy> {
    /**
     * Both fields hold providers rather than instances and are never resolved in this class, so
     * building this factory creates neither strategy.
     */
    private final Provider2<FallbackNetworkCallbackStrategy> fallbackNetworkCallbackStrategyProvider;
    private final Provider2<PreferredNetworkCallbackStrategy> preferredNetworkCallbackStrategyProvider;

    public SessionModule_ProvidesNetworkCallbackStrategyFactory(Provider2<FallbackNetworkCallbackStrategy> fallbackNetworkCallbackStrategyProvider, Provider2<PreferredNetworkCallbackStrategy> preferredNetworkCallbackStrategyProvider) {
        this.fallbackNetworkCallbackStrategyProvider = fallbackNetworkCallbackStrategyProvider;
        this.preferredNetworkCallbackStrategyProvider = preferredNetworkCallbackStrategyProvider;
    }

    public static SessionModule_ProvidesNetworkCallbackStrategyFactory create(Provider2<FallbackNetworkCallbackStrategy> fallbackNetworkCallbackStrategyProvider, Provider2<PreferredNetworkCallbackStrategy> preferredNetworkCallbackStrategyProvider) {
        return new SessionModule_ProvidesNetworkCallbackStrategyFactory(fallbackNetworkCallbackStrategyProvider, preferredNetworkCallbackStrategyProvider);
    }

    /**
     * Takes providers, not values, so a caller outside injection must supply Provider2 wrappers;
     * whether each one is invoked is up to SessionModule.
     */
    public static NetworkCallbackStrategy providesNetworkCallbackStrategy(Provider2<FallbackNetworkCallbackStrategy> fallbackNetworkCallbackStrategyProvider, Provider2<PreferredNetworkCallbackStrategy> preferredNetworkCallbackStrategyProvider) {
        NetworkCallbackStrategy strategy = SessionModule.providesNetworkCallbackStrategy(fallbackNetworkCallbackStrategyProvider, preferredNetworkCallbackStrategyProvider);
        ResourceUtils.checkNotNull(strategy);
        return strategy;
    }

    @Override
    public NetworkCallbackStrategy get() {
        // Passing the fields themselves rather than their get() results leaves construction of
        // each strategy to SessionModule, instead of forcing both on every call.
        return providesNetworkCallbackStrategy(this.fallbackNetworkCallbackStrategyProvider, this.preferredNetworkCallbackStrategyProvider);
    }
}
