/*
 * Builds DefaultSignInAgainTask objects from four injected providers: a sign-out API, session
 * parameters, a session parameter store and a global error receiver. The providers are fixed at
 * construction. Each get() call resolves all four and passes them to newInstance, which forwards
 * them to the task's constructor in the same order.
 */
package org.gallarel.android.sdk.internal.session.signout;

import app.inject.Factory;

import org.gallarel.android.sdk.api.auth.data.SessionParams;
import org.gallarel.android.sdk.internal.auth.SessionParamsStore;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider2;

public final class DefaultSignInAgainTask_Factory implements Factory<DefaultSignInAgainTask> {
    private final Provider2<SignOutAPI> signOutAPIProvider;

    private final Provider2<SessionParams> sessionParamsProvider;

    private final Provider2<SessionParamsStore> sessionParamsStoreProvider;

    private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

    /**
     * No null check is made here, so a null provider only fails, with a NullPointerException, when
     * get() dereferences it.
     */
    public DefaultSignInAgainTask_Factory(Provider2<SignOutAPI> signOutAPIProvider, Provider2<SessionParams> sessionParamsProvider, Provider2<SessionParamsStore> sessionParamsStoreProvider, Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
        this.signOutAPIProvider = signOutAPIProvider;
        this.sessionParamsProvider = sessionParamsProvider;
        this.sessionParamsStoreProvider = sessionParamsStoreProvider;
        this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    }

    @Override
    public DefaultSignInAgainTask get() {
        // Java evaluates the arguments left to right, so the providers are queried in parameter
        // order on every call. A new task is built each time, and whether its dependencies are
        // shared with earlier tasks depends only on what the providers return.
        return newInstance(signOutAPIProvider.get(), sessionParamsProvider.get(), sessionParamsStoreProvider.get(), globalErrorReceiverProvider.get());
    }

    public static DefaultSignInAgainTask_Factory create(Provider2<SignOutAPI> signOutAPIProvider, Provider2<SessionParams> sessionParamsProvider, Provider2<SessionParamsStore> sessionParamsStoreProvider, Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
        return new DefaultSignInAgainTask_Factory(signOutAPIProvider, sessionParamsProvider, sessionParamsStoreProvider, globalErrorReceiverProvider);
    }

    /**
     * Takes already resolved dependencies, so a task can be built without any providers.
     */
    public static DefaultSignInAgainTask newInstance(SignOutAPI signOutAPI, SessionParams sessionParams, SessionParamsStore sessionParamsStore, GlobalErrorReceiver globalErrorReceiver) {
        return new DefaultSignInAgainTask(signOutAPI, sessionParams, sessionParamsStore, globalErrorReceiver);
    }
}
