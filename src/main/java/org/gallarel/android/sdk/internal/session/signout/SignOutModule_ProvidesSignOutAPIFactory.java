/*
 * Supplies a SignOutAPI from a Retrofit instance in the same way as the companion-based factory,
 * but calls the static SignOutModule.providesSignOutAPI instead. Each get() fetches Retrofit again
 * and asks the module again, with no caching here.
 */
package org.gallarel.android.sdk.internal.session.signout;

import app.inject.Factory;

import retrofit2.Retrofit;

import utils.ResourceUtils;

import provider.Provider2;

public final class SignOutModule_ProvidesSignOutAPIFactory implements Factory<SignOutAPI> {
    private final Provider2<Retrofit> retrofitProvider;

    public SignOutModule_ProvidesSignOutAPIFactory(Provider2<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SignOutAPI get() {
        return providesSignOutAPI(retrofitProvider.get());
    }

    public static SignOutModule_ProvidesSignOutAPIFactory create(Provider2<Retrofit> retrofitProvider) {
        return new SignOutModule_ProvidesSignOutAPIFactory(retrofitProvider);
    }

    public static SignOutAPI providesSignOutAPI(Retrofit retrofit) {
        SignOutAPI api = SignOutModule.providesSignOutAPI(retrofit);
        // checkNotNull's result is discarded, and the original reference is returned.
        ResourceUtils.checkNotNull(api);
        return api;
    }
}
