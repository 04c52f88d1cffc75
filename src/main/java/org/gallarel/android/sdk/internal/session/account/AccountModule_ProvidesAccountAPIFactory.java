/*
 * Follows the same flow as the companion variant but calls AccountModule.providesAccountAPI
 * directly. get() fetches a Retrofit from its provider on each call and builds the AccountAPI from
 * it. The result goes through ResourceUtils.checkNotNull before it is returned.
 */
package org.gallarel.android.sdk.internal.session.account;

import app.inject.Factory;

import provider.Provider2;

import retrofit2.Retrofit;

import util.ResourceUtils;

public final class AccountModule_ProvidesAccountAPIFactory implements Factory<AccountAPI> {
    private final Provider2<Retrofit> retrofitProvider;

    public AccountModule_ProvidesAccountAPIFactory(Provider2<Retrofit> retrofit2) {
        this.retrofitProvider = retrofit2;
    }

    public static AccountModule_ProvidesAccountAPIFactory create(Provider2<Retrofit> retrofit2) {
        return new AccountModule_ProvidesAccountAPIFactory(retrofit2);
    }

    /**
     * This static entry lets callers that already hold a Retrofit skip the provider.
     */
    public static AccountAPI providesAccountAPI(Retrofit retrofit2) {
        AccountAPI providesAccountAPI = AccountModule.providesAccountAPI(retrofit2);
        ResourceUtils.checkNotNull(providesAccountAPI);
        return providesAccountAPI;
    }

    @Override
    public AccountAPI get() {
        return providesAccountAPI(this.retrofitProvider.get());
    }
}
