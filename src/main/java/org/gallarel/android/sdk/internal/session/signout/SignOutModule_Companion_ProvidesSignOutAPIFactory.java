/*
 * Supplies a SignOutAPI built from a Retrofit instance by delegating to
 * SignOutModule.Companion.providesSignOutAPI. get() fetches the Retrofit object from its provider
 * on every call, so each call asks the module for an API again and this factory caches nothing.
 */
package org.gallarel.android.sdk.internal.session.signout;

import app.inject.Factory;

import retrofit2.Retrofit;

import utils.ResourceUtils;

import provider.Provider2;

public final class SignOutModule_Companion_ProvidesSignOutAPIFactory implements Factory<SignOutAPI> {
    private final Provider2<Retrofit> retrofitProvider;

    public SignOutModule_Companion_ProvidesSignOutAPIFactory(Provider2<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SignOutAPI get() {
        return providesSignOutAPI(retrofitProvider.get());
    }

    public static SignOutModule_Companion_ProvidesSignOutAPIFactory create(Provider2<Retrofit> retrofitProvider) {
        return new SignOutModule_Companion_ProvidesSignOutAPIFactory(retrofitProvider);
    }

    public static SignOutAPI providesSignOutAPI(Retrofit retrofit) {
        SignOutAPI api = SignOutModule.Companion.providesSignOutAPI(retrofit);
        // The API is passed to ResourceUtils.checkNotNull and then returned as is, and the check's
        // return value is ignored.
        ResourceUtils.checkNotNull(api);
        return api;
    }
}
