/*
 * Supplies PresenceSyncHandler objects from a single MatrixConfiguration provider, reading it on
 * each get() call and passing the result to newInstance, which runs the constructor.
 */
package org.gallarel.android.sdk.internal.session.sync.handler;

import app.inject.Factory;

import org.gallarel.android.sdk.api.MatrixConfiguration;

import provider.Provider2;

public final class PresenceSyncHandler_Factory implements Factory<PresenceSyncHandler> {
	private final Provider2<MatrixConfiguration> matrixConfigurationProvider;

	public PresenceSyncHandler_Factory(Provider2<MatrixConfiguration> matrixConfigurationProvider) {
		this.matrixConfigurationProvider = matrixConfigurationProvider;
	}

	@Override
	public PresenceSyncHandler get() {
		// Nothing is cached here, so each call yields a new handler built from whatever the
		// provider returns at that moment.
		return newInstance(matrixConfigurationProvider.get());
	}

	public static PresenceSyncHandler_Factory create(Provider2<MatrixConfiguration> matrixConfigurationProvider) {
		return new PresenceSyncHandler_Factory(matrixConfigurationProvider);
	}

	public static PresenceSyncHandler newInstance(MatrixConfiguration matrixConfiguration) {
		return new PresenceSyncHandler(matrixConfiguration);
	}
}
