/*
 * Builds a DefaultChangePasswordTask from an AccountAPI, a GlobalErrorReceiver and a user id
 * string. The three providers are kept from construction. Each get() reads all of them and hands
 * the values to newInstance in the order API, error receiver, user id, which is the order the task
 * constructor takes. Every call returns a new task.
 */
package org.gallarel.android.sdk.internal.session.account;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider2;

public final class DefaultChangePasswordTask_Factory implements Factory<DefaultChangePasswordTask> {
    private final Provider2<AccountAPI> accountAPIProvider;
    private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;
    private final Provider2<String> userIdProvider;

    public DefaultChangePasswordTask_Factory(Provider2<AccountAPI> provider2, Provider2<GlobalErrorReceiver> provider22, Provider2<String> provider23) {
        this.accountAPIProvider = provider2;
        this.globalErrorReceiverProvider = provider22;
        this.userIdProvider = provider23;
    }

    public static DefaultChangePasswordTask_Factory create(Provider2<AccountAPI> provider2, Provider2<GlobalErrorReceiver> provider22, Provider2<String> provider23) {
        return new DefaultChangePasswordTask_Factory(provider2, provider22, provider23);
    }

    /**
     * The string argument is the value get() takes from userIdProvider, so callers who use this
     * method directly must pass it third.
     */
    public static DefaultChangePasswordTask newInstance(AccountAPI accountAPI, GlobalErrorReceiver globalErrorReceiver, String str) {
        return new DefaultChangePasswordTask(accountAPI, globalErrorReceiver, str);
    }

    @Override
    public DefaultChangePasswordTask get() {
        return newInstance(this.accountAPIProvider.get(), this.globalErrorReceiverProvider.get(), this.userIdProvider.get());
    }
}
