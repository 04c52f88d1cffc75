/*
 * Supplies a MediaAPI by passing a Retrofit instance from the stored provider to
 * MediaModule.Companion.providesMediaAPI, then running the result through
 * Preconditions.checkNotNull before returning it.
 */
package org.gallarel.android.sdk.internal.session.media;

import app.inject.Factory;

import retrofit2.Retrofit;

import checks.Preconditions;

import provider.Provider;

public final class MediaModule_Companion_ProvidesMediaAPIFactory implements Factory<MediaAPI> {
    private final Provider<Retrofit> retrofitProvider;

    public MediaModule_Companion_ProvidesMediaAPIFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static MediaModule_Companion_ProvidesMediaAPIFactory create(Provider<Retrofit> retrofitProvider) {
        return new MediaModule_Companion_ProvidesMediaAPIFactory(retrofitProvider);
    }

    public static MediaAPI providesMediaAPI(Retrofit retrofit) {
        MediaAPI mediaAPI = MediaModule.Companion.providesMediaAPI(retrofit);
        // The value is returned only after this check on the module's result, so get() hands back
        // the same object that providesMediaAPI produced.
        Preconditions.checkNotNull(mediaAPI);
        return mediaAPI;
    }

    @Override
    public MediaAPI get() {
        return providesMediaAPI(retrofitProvider.get());
    }
}
