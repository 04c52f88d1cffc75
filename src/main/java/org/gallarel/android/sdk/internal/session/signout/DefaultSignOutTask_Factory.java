/*
 * Builds DefaultSignOutTask objects from providers of a sign-out API, a global error receiver, an
 * identity disconnect task and a session cleanup helper. get() resolves all four providers on each
 * call and passes the values to newInstance, which calls the task constructor with the same
 * argument order. The static create and newInstance methods let callers build either the factory
 * or a task directly.
 */
package org.gallarel.android.sdk.internal.session.signout;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.cleanup.CleanupSession;
import org.gallarel.android.sdk.internal.session.identity.IdentityDisconnectTask;

import provider.Provider2;

public final class DefaultSignOutTask_Factory implements Factory<DefaultSignOutTask> {
    private final Provider2<SignOutAPI> signOutAPIProvider;

    private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

    private final Provider2<IdentityDisconnectTask> identityDisconnectTaskProvider;

    private final Provider2<CleanupSession> cleanupSessionProvider;

    /**
     * Providers are stored as given with no null check, so a null one surfaces as a
     * NullPointerException only on the first get().
     */
    public DefaultSignOutTask_Factory(Provider2<SignOutAPI> signOutAPIProvider, Provider2<GlobalErrorReceiver> globalErrorReceiverProvider, Provider2<IdentityDisconnectTask> identityDisconnectTaskProvider, Provider2<CleanupSession> cleanupSessionProvider) {
        this.signOutAPIProvider = signOutAPIProvider;
        this.globalErrorReceiverProvider = globalErrorReceiverProvider;
        this.identityDisconnectTaskProvider = identityDisconnectTaskProvider;
        this.cleanupSessionProvider = cleanupSessionProvider;
    }

    @Override
    public DefaultSignOutTask get() {
        // Arguments are evaluated left to right, so the API provider is queried first and the
        // cleanup provider last. If one of them throws, the later providers are not asked and no
        // task is built.
        return newInstance(signOutAPIProvider.get(), globalErrorReceiverProvider.get(), identityDisconnectTaskProvider.get(), cleanupSessionProvider.get());
    }

    public static DefaultSignOutTask_Factory create(Provider2<SignOutAPI> signOutAPIProvider, Provider2<GlobalErrorReceiver> globalErrorReceiverProvider, Provider2<IdentityDisconnectTask> identityDisconnectTaskProvider, Provider2<CleanupSession> cleanupSessionProvider) {
        return new DefaultSignOutTask_Factory(signOutAPIProvider, globalErrorReceiverProvider, identityDisconnectTaskProvider, cleanupSessionProvider);
    }

    public static DefaultSignOutTask newInstance(SignOutAPI signOutAPI, GlobalErrorReceiver globalErrorReceiver, IdentityDisconnectTask identityDisconnectTask, CleanupSession cleanupSession) {
        return new DefaultSignOutTask(signOutAPI, globalErrorReceiver, identityDisconnectTask, cleanupSession);
    }
}
