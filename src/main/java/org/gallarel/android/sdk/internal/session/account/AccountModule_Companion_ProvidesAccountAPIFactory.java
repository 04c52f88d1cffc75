/*
 * Provides an AccountAPI built from a Retrofit instance by delegating to AccountModule.Companion.
 * get() pulls a Retrofit from the stored provider at call time and hands it to the static
 * providesAccountAPI. That method passes the result to ResourceUtils.checkNotNull before returning
 * it.
 */
package org.gallarel.android.sdk.internal.session.account;

import app.inject.Factory;

import provider.Provider2;

import retrofit2.Retrofit;

import util.ResourceUtils;

public final class AccountModule_Companion_ProvidesAccountAPIFactory implements Factory<AccountAPI> {
    private final Provider2<Retrofit> retrofitProvider;

    public AccountModule_Companion_ProvidesAccountAPIFactory(Provider2<Retrofit> retrofit2) {
        this.retrofitProvider = retrofit2;
    }

    public static AccountModule_Companion_ProvidesAccountAPIFactory create(Provider2<Retrofit> retrofit2) {
        return new AccountModule_Companion_ProvidesAccountAPIFactory(retrofit2);
    }

    public static AccountAPI providesAccountAPI(Retrofit retrofit2) {
        AccountAPI providesAccountAPI = AccountModule.Companion.providesAccountAPI(retrofit2);
        ResourceUtils.checkNotNull(providesAccountAPI);
        return providesAccountAPI;
    }

    @Override
    public AccountAPI get() {
        // A fresh Retrofit lookup happens on each call, and nothing is cached here.
        return providesAccountAPI(this.retrofitProvider.get());
    }
}
