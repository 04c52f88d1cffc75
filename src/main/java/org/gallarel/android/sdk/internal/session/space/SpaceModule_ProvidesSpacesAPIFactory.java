/*
 * Supplies a SpaceApi from a Retrofit instance through the static SpaceModule.providesSpacesAPI
 * rather than the companion route. Every get() fetches Retrofit and calls the module anew, with no
 * caching in this factory.
 */
package org.gallarel.android.sdk.internal.session.space;

import app.inject.Factory;

import retrofit2.Retrofit;

import utils.ResourceUtils;

import provider.Provider2;

public final class SpaceModule_ProvidesSpacesAPIFactory implements Factory<SpaceApi> {
    private final Provider2<Retrofit> retrofitProvider;

    public SpaceModule_ProvidesSpacesAPIFactory(Provider2<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SpaceApi get() {
        return providesSpacesAPI(retrofitProvider.get());
    }

    public static SpaceModule_ProvidesSpacesAPIFactory create(Provider2<Retrofit> retrofitProvider) {
        return new SpaceModule_ProvidesSpacesAPIFactory(retrofitProvider);
    }

    public static SpaceApi providesSpacesAPI(Retrofit retrofit) {
        SpaceApi api = SpaceModule.providesSpacesAPI(retrofit);
        // As in the companion variant, the checked reference is returned unchanged.
        ResourceUtils.checkNotNull(api);
        return api;
    }
}
