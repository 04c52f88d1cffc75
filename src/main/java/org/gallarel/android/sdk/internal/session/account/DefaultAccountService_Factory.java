/*
 * Builds a DefaultAccountService from a change-password task and a deactivate-account task. Both
 * tasks come from providers held since construction. Each get() asks both providers once and
 * passes their results, in that order, to newInstance, which calls the service constructor. This
 * factory caches no instance.
 */
package org.gallarel.android.sdk.internal.session.account;

import app.inject.Factory;

import provider.Provider2;

public final class DefaultAccountService_Factory implements Factory<DefaultAccountService> {
    private final Provider2<ChangePasswordTask> changePasswordTaskProvider;
    private final Provider2<DeactivateAccountTask> deactivateAccountTaskProvider;

    /**
     * The two providers are stored as given, and the parameter order matches the service
     * constructor's order.
     */
    public DefaultAccountService_Factory(Provider2<ChangePasswordTask> provider2, Provider2<DeactivateAccountTask> provider22) {
        this.changePasswordTaskProvider = provider2;
        this.deactivateAccountTaskProvider = provider22;
    }

    public static DefaultAccountService_Factory create(Provider2<ChangePasswordTask> provider2, Provider2<DeactivateAccountTask> provider22) {
        return new DefaultAccountService_Factory(provider2, provider22);
    }

    public static DefaultAccountService newInstance(ChangePasswordTask changePasswordTask, DeactivateAccountTask deactivateAccountTask) {
        return new DefaultAccountService(changePasswordTask, deactivateAccountTask);
    }

    @Override
    public DefaultAccountService get() {
        return newInstance(this.changePasswordTaskProvider.get(), this.deactivateAccountTaskProvider.get());
    }
}
