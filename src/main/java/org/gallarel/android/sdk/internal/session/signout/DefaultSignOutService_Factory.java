/*
 * Builds DefaultSignOutService objects from providers of a sign-out task, a sign-in-again task and
 * a session parameter store. The three providers are held in final fields. get() resolves them in
 * that order and hands the results to newInstance, which calls the service constructor.
 */
package org.gallarel.android.sdk.internal.session.signout;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.auth.SessionParamsStore;

import provider.Provider2;

public final class DefaultSignOutService_Factory implements Factory<DefaultSignOutService> {
    private final Provider2<SignOutTask> signOutTaskProvider;

    private final Provider2<SignInAgainTask> signInAgainTaskProvider;

    private final Provider2<SessionParamsStore> sessionParamsStoreProvider;

    public DefaultSignOutService_Factory(Provider2<SignOutTask> signOutTaskProvider, Provider2<SignInAgainTask> signInAgainTaskProvider, Provider2<SessionParamsStore> sessionParamsStoreProvider) {
        this.signOutTaskProvider = signOutTaskProvider;
        this.signInAgainTaskProvider = signInAgainTaskProvider;
        this.sessionParamsStoreProvider = sessionParamsStoreProvider;
    }

    @Override
    public DefaultSignOutService get() {
        // Each call yields a new service and asks the task providers again. Two services share
        // task instances only if the providers return the same object.
        return newInstance(signOutTaskProvider.get(), signInAgainTaskProvider.get(), sessionParamsStoreProvider.get());
    }

    /**
     * Equivalent to calling the constructor, with no extra checks.
     */
    public static DefaultSignOutService_Factory create(Provider2<SignOutTask> signOutTaskProvider, Provider2<SignInAgainTask> signInAgainTaskProvider, Provider2<SessionParamsStore> sessionParamsStoreProvider) {
        return new DefaultSignOutService_Factory(signOutTaskProvider, signInAgainTaskProvider, sessionParamsStoreProvider);
    }

    public static DefaultSignOutService newInstance(SignOutTask signOutTask, SignInAgainTask signInAgainTask, SessionParamsStore sessionParamsStore) {
        return new DefaultSignOutService(signOutTask, signInAgainTask, sessionParamsStore);
    }
}
