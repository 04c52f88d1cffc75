/*
 * Builds DefaultEncryptEventTask objects from a LocalEchoRepository and a lazily supplied
 * CryptoService. get() resolves the repository right away. The CryptoService provider is passed on
 * uncalled, wrapped into the Lazy type that the task constructor takes.
 */
package org.gallarel.android.sdk.internal.crypto.tasks;

import app.inject.Factory;
import app.inject.ScopedProvider;

import org.gallarel.android.sdk.api.session.crypto.CryptoService;
import org.gallarel.android.sdk.internal.session.room.send.LocalEchoRepository;

import lazy.Lazy;
import provider.Provider;

public final class DefaultEncryptEventTask_Factory implements Factory<DefaultEncryptEventTask> {
  private final Provider<CryptoService> cryptoServiceProvider;

  private final Provider<LocalEchoRepository> localEchoRepositoryProvider;

  /**
   * The parameters run repository first and crypto service second, matching create() and
   * newInstance, even though the fields are declared in the other order.
   */
  public DefaultEncryptEventTask_Factory(Provider<LocalEchoRepository> localEchoRepositoryProvider,
                                         Provider<CryptoService> cryptoServiceProvider) {
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.localEchoRepositoryProvider = localEchoRepositoryProvider;
  }

  @Override
  public DefaultEncryptEventTask get() {
    // This factory never calls cryptoServiceProvider.get(). It passes the provider to
    // ScopedProvider.fromProvider to form the Lazy argument, so building the task does not obtain
    // a CryptoService.
    return newInstance(localEchoRepositoryProvider.get(), ScopedProvider.fromProvider(cryptoServiceProvider));
  }

  public static DefaultEncryptEventTask_Factory create(Provider<LocalEchoRepository> localEchoRepositoryProvider,
                                                       Provider<CryptoService> cryptoServiceProvider) {
    return new DefaultEncryptEventTask_Factory(localEchoRepositoryProvider, cryptoServiceProvider);
  }

  /**
   * Takes an already wrapped Lazy, so a caller that bypasses the factory has to supply its own.
   */
  public static DefaultEncryptEventTask newInstance(LocalEchoRepository localEchoRepository,
                                                    Lazy<CryptoService> cryptoService) {
    return new DefaultEncryptEventTask(localEchoRepository, cryptoService);
  }
}
