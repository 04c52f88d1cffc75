/*
 * Extracts the MXCryptoConfig for a session from the MatrixConfiguration by way of
 * SessionModule.providesMxCryptoConfig. get() resolves matrixConfigurationProvider and delegates
 * to the static helper. It returns the value once ResourceUtils.checkNotNull has been applied.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import org.gallarel.android.sdk.api.MatrixConfiguration;
import org.gallarel.android.sdk.api.crypto.MXCryptoConfig;

import provider.Provider2;

import util.ResourceUtils;

public final class SessionModule_ProvidesMxCryptoConfigFactory implements Factory<MXCryptoConfig> {
    private final Provider2<MatrixConfiguration> matrixConfigurationProvider;

    public SessionModule_ProvidesMxCryptoConfigFactory(Provider2<MatrixConfiguration> matrixConfigurationProvider) {
        this.matrixConfigurationProvider = matrixConfigurationProvider;
    }

    public static SessionModule_ProvidesMxCryptoConfigFactory create(Provider2<MatrixConfiguration> matrixConfigurationProvider) {
        return new SessionModule_ProvidesMxCryptoConfigFactory(matrixConfigurationProvider);
    }

    /**
     * Taking a plain MatrixConfiguration lets callers reuse the mapping without building a
     * factory; the same checked result comes back either way.
     */
    public static MXCryptoConfig providesMxCryptoConfig(MatrixConfiguration matrixConfiguration) {
        MXCryptoConfig cryptoConfig = SessionModule.providesMxCryptoConfig(matrixConfiguration);
        ResourceUtils.checkNotNull(cryptoConfig);
        return cryptoConfig;
    }

    @Override
    public MXCryptoConfig get() {
        return providesMxCryptoConfig(this.matrixConfigurationProvider.get());
    }
}
