/*
 * Assembles DefaultNetworkConnectivityChecker instances from three dependencies, a
 * HomeServerPinger, a BackgroundDetectionObserver and a NetworkCallbackStrategy, each held behind
 * its own provider. The constructor and create() only capture the providers and do not read them.
 * Only get() pulls a value from each provider and passes the three values to newInstance(), which
 * calls the checker's constructor directly. The factory keeps no state between calls beyond the
 * three provider references.
 */
package org.gallarel.android.sdk.internal.network;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.session.homeserver.HomeServerPinger;
import org.gallarel.android.sdk.internal.util.BackgroundDetectionObserver;

import provider.Provider2;

public final class DefaultNetworkConnectivityChecker_Factory implements Factory<DefaultNetworkConnectivityChecker> {
    private final Provider2<HomeServerPinger> homeServerPingerProvider;
    private final Provider2<BackgroundDetectionObserver> backgroundDetectionObserverProvider;
    /**
     * Declared as the NetworkCallbackStrategy type, so whichever implementation the provider
     * returns is used; the factory does not choose between strategies itself.
     */
    private final Provider2<NetworkCallbackStrategy> networkCallbackStrategyProvider;

    public DefaultNetworkConnectivityChecker_Factory(Provider2<HomeServerPinger> homeServerPingerProvider,
                                                     Provider2<BackgroundDetectionObserver> backgroundDetectionObserverProvider,
                                                     Provider2<NetworkCallbackStrategy> networkCallbackStrategyProvider) {
        this.homeServerPingerProvider = homeServerPingerProvider;
        this.backgroundDetectionObserverProvider = backgroundDetectionObserverProvider;
        this.networkCallbackStrategyProvider = networkCallbackStrategyProvider;
    }

    @Override
    public DefaultNetworkConnectivityChecker get() {
        // The providers are read in argument order on every call, and if one of them throws, the
        // exception leaves get() before the checker is constructed.
        return newInstance(homeServerPingerProvider.get(), backgroundDetectionObserverProvider.get(), networkCallbackStrategyProvider.get());
    }

    public static DefaultNetworkConnectivityChecker_Factory create(Provider2<HomeServerPinger> homeServerPingerProvider, Provider2<BackgroundDetectionObserver> backgroundDetectionObserverProvider, Provider2<NetworkCallbackStrategy> networkCallbackStrategyProvider) {
        return new DefaultNetworkConnectivityChecker_Factory(homeServerPingerProvider, backgroundDetectionObserverProvider, networkCallbackStrategyProvider);
    }

    public static DefaultNetworkConnectivityChecker newInstance(HomeServerPinger homeServerPinger,
                                                                BackgroundDetectionObserver backgroundDetectionObserver,
                                                                NetworkCallbackStrategy networkCallbackStrategy) {
        return new DefaultNetworkConnectivityChecker(homeServerPinger, backgroundDetectionObserver, networkCallbackStrategy);
    }
}
