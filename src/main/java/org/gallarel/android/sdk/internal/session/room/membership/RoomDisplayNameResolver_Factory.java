/*
 * Builds RoomDisplayNameResolver instances from four providers: the configuration, a display-name
 * resolver, a normalizer and the current user id string. get() resolves all four on every call and
 * passes them to newInstance, which forwards them unchanged to the resolver's constructor. The
 * constructor and create only store the providers, so none of them is invoked until get().
 */
package org.gallarel.android.sdk.internal.session.room.membership;

import app.inject.Factory;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.MatrixConfiguration;
import org.gallarel.android.sdk.internal.session.displayname.DisplayNameResolver;
import org.gallarel.android.sdk.internal.util.Normalizer;

public final class RoomDisplayNameResolver_Factory implements Factory<RoomDisplayNameResolver> {
    private final Provider<MatrixConfiguration> matrixConfigurationProvider;

    private final Provider<DisplayNameResolver> displayNameResolverProvider;

    private final Provider<Normalizer> normalizerProvider;

    /**
     * This is the only provider typed as a plain String, so a different string provider passed
     * here would compile without complaint.
     */
    private final Provider<String> userIdProvider;

    public RoomDisplayNameResolver_Factory(
            Provider<MatrixConfiguration> matrixConfigurationProvider,
            Provider<DisplayNameResolver> displayNameResolverProvider,
            Provider<Normalizer> normalizerProvider, Provider<String> userIdProvider) {
        this.matrixConfigurationProvider = matrixConfigurationProvider;
        this.displayNameResolverProvider = displayNameResolverProvider;
        this.normalizerProvider = normalizerProvider;
        this.userIdProvider = userIdProvider;
    }

    @Override
    public RoomDisplayNameResolver get() {
        // Every call yields a new resolver, and the argument order matches both newInstance and
        // the resolver constructor.
        return newInstance(matrixConfigurationProvider.get(), displayNameResolverProvider.get(), normalizerProvider.get(), userIdProvider.get());
    }

    public static RoomDisplayNameResolver_Factory create(
            Provider<MatrixConfiguration> matrixConfigurationProvider,
            Provider<DisplayNameResolver> displayNameResolverProvider,
            Provider<Normalizer> normalizerProvider, Provider<String> userIdProvider) {
        return new RoomDisplayNameResolver_Factory(matrixConfigurationProvider, displayNameResolverProvider, normalizerProvider, userIdProvider);
    }

    public static RoomDisplayNameResolver newInstance(
            MatrixConfiguration matrixConfiguration, DisplayNameResolver displayNameResolver,
            Normalizer normalizer, String userId) {
        return new RoomDisplayNameResolver(matrixConfiguration, displayNameResolver, normalizer, userId);
    }
}
