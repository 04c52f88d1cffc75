/*
 * Builds a DefaultDeactivateAccountTask from four dependencies: an AccountAPI, a
 * GlobalErrorReceiver, an IdentityDisconnectTask and a CleanupSession. The factory stores one
 * provider for each. get() reads all four on every call and passes them to newInstance, which
 * forwards them to the task constructor. Nothing is cached, so each call yields a new task.
 */
package org.gallarel.android.sdk.internal.session.account;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.cleanup.CleanupSession;
import org.gallarel.android.sdk.internal.session.identity.IdentityDisconnectTask;

import provider.Provider2;

public final class DefaultDeactivateAccountTask_Factory implements Factory<DefaultDeactivateAccountTask> {
    private final Provider2<AccountAPI> accountAPIProvider;
    private final Provider2<CleanupSession> cleanupSessionProvider;
    private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;
    private final Provider2<IdentityDisconnectTask> identityDisconnectTaskProvider;

    /**
     * The constructor order is API, error receiver, identity disconnect, cleanup. This differs
     * from the field declaration order, so match arguments by type when changing call sites.
     */
    public DefaultDeactivateAccountTask_Factory(Provider2<AccountAPI> provider2, Provider2<GlobalErrorReceiver> provider22, Provider2<IdentityDisconnectTask> provider23, Provider2<CleanupSession> provider24) {
        this.accountAPIProvider = provider2;
        this.globalErrorReceiverProvider = provider22;
        this.identityDisconnectTaskProvider = provider23;
        this.cleanupSessionProvider = provider24;
    }

    public static DefaultDeactivateAccountTask_Factory create(Provider2<AccountAPI> provider2, Provider2<GlobalErrorReceiver> provider22, Provider2<IdentityDisconnectTask> provider23, Provider2<CleanupSession> provider24) {
        return new DefaultDeactivateAccountTask_Factory(provider2, provider22, provider23, provider24);
    }

    public static DefaultDeactivateAccountTask newInstance(AccountAPI accountAPI, GlobalErrorReceiver globalErrorReceiver, IdentityDisconnectTask identityDisconnectTask, CleanupSession cleanupSession) {
        return new DefaultDeactivateAccountTask(accountAPI, globalErrorReceiver, identityDisconnectTask, cleanupSession);
    }

    @Override
    public DefaultDeactivateAccountTask get() {
        // Providers are read in constructor order, each once per call.
        return newInstance(this.accountAPIProvider.get(), this.globalErrorReceiverProvider.get(), this.identityDisconnectTaskProvider.get(), this.cleanupSessionProvider.get());
    }
}
