/*
 * Builds DefaultDebugService instances from three providers: a RealmConfiguration for the auth
 * database, one for the global database, and the SessionManager. The constructor only stores the
 * providers. Each get() reads a current value from all three and passes them to newInstance, which
 * calls the service constructor directly. newInstance can also be used on its own when the three
 * values are already at hand.
 */
package org.gallarel.android.sdk.internal.debug;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import org.gallarel.android.sdk.internal.SessionManager;

import provider.Provider2;

public final class DefaultDebugService_Factory implements Factory<DefaultDebugService> {
    /**
     * Two providers share the RealmConfiguration type, so only argument order keeps them apart.
     * Auth comes before global in the constructor, in create() and in newInstance; swapping them
     * still compiles but gives the service each database's configuration in the other's place.
     */
    private final Provider2<RealmConfiguration> realmConfigurationAuthProvider;

    private final Provider2<RealmConfiguration> realmConfigurationGlobalProvider;

    private final Provider2<SessionManager> sessionManagerProvider;

    public DefaultDebugService_Factory(Provider2<RealmConfiguration> realmConfigurationAuthProvider,
                                       Provider2<RealmConfiguration> realmConfigurationGlobalProvider,
                                       Provider2<SessionManager> sessionManagerProvider) {
        this.realmConfigurationAuthProvider = realmConfigurationAuthProvider;
        this.realmConfigurationGlobalProvider = realmConfigurationGlobalProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static DefaultDebugService_Factory create(Provider2<RealmConfiguration> realmConfigurationAuthProvider,
                                                     Provider2<RealmConfiguration> realmConfigurationGlobalProvider,
                                                     Provider2<SessionManager> sessionManagerProvider) {
        return new DefaultDebugService_Factory(realmConfigurationAuthProvider, realmConfigurationGlobalProvider, sessionManagerProvider);
    }

    public static DefaultDebugService newInstance(RealmConfiguration realmConfigurationAuth,
                                                  RealmConfiguration realmConfigurationGlobal,
                                                  SessionManager sessionManager) {
        return new DefaultDebugService(realmConfigurationAuth, realmConfigurationGlobal, sessionManager);
    }

    @Override
    public DefaultDebugService get() {
        return newInstance(realmConfigurationAuthProvider.get(), realmConfigurationGlobalProvider.get(), sessionManagerProvider.get());
    }
}
