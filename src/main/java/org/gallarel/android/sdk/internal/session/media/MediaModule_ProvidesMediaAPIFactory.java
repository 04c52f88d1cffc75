/*
 * Supplies a MediaAPI the same way as the Companion variant, but calls the static
 * MediaModule.providesMediaAPI directly with the Retrofit instance from the provider.
 */
package org.gallarel.android.sdk.internal.session.media;

import app.inject.Factory;

import retrofit2.Retrofit;

import checks.Preconditions;

import provider.Provider;

public final class MediaModule_ProvidesMediaAPIFactory implements Factory<MediaAPI> {

    private final Provider<Retrofit> retrofitProvider;

    public MediaModule_ProvidesMediaAPIFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static MediaModule_ProvidesMediaAPIFactory create(Provider<Retrofit> retrofitProvider) {
        return new MediaModule_ProvidesMediaAPIFactory(retrofitProvider);
    }

    public static MediaAPI providesMediaAPI(Retrofit retrofit) {
        // The Retrofit instance goes straight to the module method; the factory adds only the
        // checkNotNull step after the call.
        MediaAPI mediaAPI = MediaModule.providesMediaAPI(retrofit);
        Preconditions.checkNotNull(mediaAPI);
        return mediaAPI;
    }

    @Override
    public MediaAPI get() {
        return providesMediaAPI(retrofitProvider.get());
    }
}
