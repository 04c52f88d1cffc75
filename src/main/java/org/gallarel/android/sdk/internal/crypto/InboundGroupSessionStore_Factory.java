/*
 * Builds InboundGroupSessionStore objects from three held providers: a crypto store, a coroutine
 * scope and the coroutine dispatchers. Each get() asks all three providers for a value in that
 * order and passes the values to newInstance, which constructs a new store every time without
 * caching.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.c_2;

import kotlinx.coroutines.CoroutineScope;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;

import tg.a_2;

public final class InboundGroupSessionStore_Factory implements c_2<InboundGroupSessionStore> {
  private final a_2<IMXCryptoStore> storeProvider;

  private final a_2<CoroutineScope> cryptoCoroutineScopeProvider;

  private final a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  public InboundGroupSessionStore_Factory(a_2<IMXCryptoStore> storeProvider,
      a_2<CoroutineScope> cryptoCoroutineScopeProvider,
      a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    this.storeProvider = storeProvider;
    this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public InboundGroupSessionStore get() {
    // Called once per request. The MXOlmDevice and OutgoingKeyRequestManager factories in this
    // package take an InboundGroupSessionStore provider, so this path may run once for each of
    // them.
    return newInstance(storeProvider.get(), cryptoCoroutineScopeProvider.get(), coroutineDispatchersProvider.get());
  }

  public static InboundGroupSessionStore_Factory create(a_2<IMXCryptoStore> storeProvider,
      a_2<CoroutineScope> cryptoCoroutineScopeProvider,
      a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    return new InboundGroupSessionStore_Factory(storeProvider, cryptoCoroutineScopeProvider, coroutineDispatchersProvider);
  }

  /**
   * The argument order (store, scope, dispatchers) must match the InboundGroupSessionStore
   * constructor.
   */
  public static InboundGroupSessionStore newInstance(IMXCryptoStore store,
      CoroutineScope cryptoCoroutineScope, MatrixCoroutineDispatchers coroutineDispatchers) {
    return new InboundGroupSessionStore(store, cryptoCoroutineScope, coroutineDispatchers);
  }
}
