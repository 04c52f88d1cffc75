/*
 * Supplies a SpaceApi from a Retrofit instance by delegating to
 * SpaceModule.Companion.providesSpacesAPI. get() fetches Retrofit from its provider each time and
 * asks the module again, so this factory itself caches nothing.
 */
package org.gallarel.android.sdk.internal.session.space;

import app.inject.Factory;

import retrofit2.Retrofit;

import utils.ResourceUtils;

import provider.Provider2;

public final class SpaceModule_Companion_ProvidesSpacesAPIFactory implements Factory<SpaceApi> {
    private final Provider2<Retrofit> retrofitProvider;

    public SpaceModule_Companion_ProvidesSpacesAPIFactory(Provider2<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SpaceApi get() {
        return providesSpacesAPI(retrofitProvider.get());
    }

    public static SpaceModule_Companion_ProvidesSpacesAPIFactory create(Provider2<Retrofit> retrofitProvider) {
        return new SpaceModule_Companion_ProvidesSpacesAPIFactory(retrofitProvider);
    }

    public static SpaceApi providesSpacesAPI(Retrofit retrofit) {
        SpaceApi api = SpaceModule.Companion.providesSpacesAPI(retrofit);
        // The API goes through ResourceUtils.checkNotNull, whose return value is ignored, and the
        // same reference is returned.
        ResourceUtils.checkNotNull(api);
        return api;
    }
}
