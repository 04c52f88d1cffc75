/*
 * Builds DefaultComputeTrustTask objects from three providers: a crypto store, a user id string
 * and coroutine dispatchers. The constructor and create() only store the providers. get() fetches
 * one value from each and forwards them to newInstance, which calls the task constructor directly.
 */
package org.gallarel.android.sdk.internal.crypto.crosssigning;

import app.inject.Factory;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;

import provider.Provider2;

public final class DefaultComputeTrustTask_Factory implements Factory<DefaultComputeTrustTask> {
  private final Provider2<IMXCryptoStore> cryptoStoreProvider;

  /**
   * A plain String provider, so its meaning comes only from its position as the second argument.
   */
  private final Provider2<String> userIdProvider;

  private final Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  public DefaultComputeTrustTask_Factory(Provider2<IMXCryptoStore> cryptoStoreProvider,
      Provider2<String> userIdProvider,
      Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.userIdProvider = userIdProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public DefaultComputeTrustTask get() {
    // Every call builds a new task; whether the store or dispatchers are shared between tasks
    // depends on what the providers return.
    return newInstance(cryptoStoreProvider.get(), userIdProvider.get(), coroutineDispatchersProvider.get());
  }

  public static DefaultComputeTrustTask_Factory create(Provider2<IMXCryptoStore> cryptoStoreProvider,
      Provider2<String> userIdProvider, Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    return new DefaultComputeTrustTask_Factory(cryptoStoreProvider, userIdProvider, coroutineDispatchersProvider);
  }

  public static DefaultComputeTrustTask newInstance(IMXCryptoStore cryptoStore, String userId,
      MatrixCoroutineDispatchers coroutineDispatchers) {
    return new DefaultComputeTrustTask(cryptoStore, userId, coroutineDispatchers);
  }
}
