/*
 * Extracts the MXCryptoConfig from the MatrixConfiguration supplied by a provider, using
 * SessionModule.Companion.providesMxCryptoConfig. get() reads the MatrixConfiguration provider
 * again on each call and keeps no copy of the result.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import provider.Provider2;

import org.gallarel.android.sdk.api.MatrixConfiguration;
import org.gallarel.android.sdk.api.crypto.MXCryptoConfig;

import util.ResourceUtils;

public final class SessionModule_Companion_ProvidesMxCryptoConfigFactory implements Factory<MXCryptoConfig> {
    private final Provider2<MatrixConfiguration> matrixConfigurationProvider;

    public SessionModule_Companion_ProvidesMxCryptoConfigFactory(Provider2<MatrixConfiguration> provider) {
        this.matrixConfigurationProvider = provider;
    }

    @Override
    public MXCryptoConfig get() {
        return providesMxCryptoConfig(this.matrixConfigurationProvider.get());
    }

    public static SessionModule_Companion_ProvidesMxCryptoConfigFactory create(Provider2<MatrixConfiguration> provider) {
        return new SessionModule_Companion_ProvidesMxCryptoConfigFactory(provider);
    }

    /**
     * Usable without a factory instance when a MatrixConfiguration is already at hand; the config
     * is checked with ResourceUtils.checkNotNull before it is returned.
     */
    public static MXCryptoConfig providesMxCryptoConfig(MatrixConfiguration matrixConfiguration) {
        MXCryptoConfig providesMxCryptoConfig = SessionModule.Companion.providesMxCryptoConfig(matrixConfiguration);
        ResourceUtils.checkNotNull(providesMxCryptoConfig);
        return providesMxCryptoConfig;
    }
}
