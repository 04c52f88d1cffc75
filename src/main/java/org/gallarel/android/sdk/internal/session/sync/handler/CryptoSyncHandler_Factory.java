/*
 * Builds CryptoSyncHandler instances for the injection framework by keeping one provider per
 * constructor argument; get() asks each provider for a value and passes both to newInstance, which
 * calls the constructor. create() and newInstance() let callers build the factory, or the handler
 * itself, without going through get().
 */
package org.gallarel.android.sdk.internal.session.sync.handler;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.DefaultCryptoService;
import org.gallarel.android.sdk.internal.crypto.verification.DefaultVerificationService;

import provider.Provider2;

public final class CryptoSyncHandler_Factory implements Factory<CryptoSyncHandler> {
	private final Provider2<DefaultCryptoService> cryptoServiceProvider;

	private final Provider2<DefaultVerificationService> verificationServiceProvider;

	public CryptoSyncHandler_Factory(Provider2<DefaultCryptoService> cryptoServiceProvider, Provider2<DefaultVerificationService> verificationServiceProvider) {
		this.cryptoServiceProvider = cryptoServiceProvider;
		this.verificationServiceProvider = verificationServiceProvider;
	}

	@Override
	public CryptoSyncHandler get() {
		// The crypto service is fetched before the verification service, and the argument order
		// must follow the constructor's.
		return newInstance(cryptoServiceProvider.get(), verificationServiceProvider.get());
	}

	public static CryptoSyncHandler_Factory create(Provider2<DefaultCryptoService> cryptoServiceProvider, Provider2<DefaultVerificationService> verificationServiceProvider) {
		return new CryptoSyncHandler_Factory(cryptoServiceProvider, verificationServiceProvider);
	}

	public static CryptoSyncHandler newInstance(DefaultCryptoService cryptoService, DefaultVerificationService verificationService) {
		return new CryptoSyncHandler(cryptoService, verificationService);
	}
}
