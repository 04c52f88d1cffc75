/*
 * Builds MXMegolmDecryptionFactory objects for a dependency-injection graph from eight stored
 * providers. Callers either wrap providers with create and call get, or pass ready dependencies
 * straight to newInstance. get resolves seven providers on each call. It does not call the
 * events-manager provider itself; it passes that provider through ScopedProvider.fromProvider so
 * the product receives a Lazy. Only the providers are kept, and nothing is cached.
 */
package org.gallarel.android.sdk.internal.crypto.algorithms.megolm;

import app.inject.Factory;
import app.inject.ScopedProvider;

import org.gallarel.android.sdk.api.crypto.MXCryptoConfig;
import org.gallarel.android.sdk.internal.crypto.MXOlmDevice;
import org.gallarel.android.sdk.internal.crypto.OutgoingKeyRequestManager;
import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;
import org.gallarel.android.sdk.internal.session.StreamEventsManager;
import org.gallarel.android.sdk.internal.util.time.Clock;

import lazy.Lazy;
import provider.Provider;

public final class MXMegolmDecryptionFactory_Factory implements Factory<MXMegolmDecryptionFactory> {
  private final Provider<MXOlmDevice> olmDeviceProvider;

  private final Provider<String> myUserIdProvider;

  private final Provider<OutgoingKeyRequestManager> outgoingKeyRequestManagerProvider;

  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  /**
   * Never resolved directly in get; it is wrapped so the product gets a Lazy<StreamEventsManager>
   * rather than an instance.
   */
  private final Provider<StreamEventsManager> eventsManagerProvider;

  private final Provider<UnRequestedForwardManager> unrequestedForwardManagerProvider;

  private final Provider<MXCryptoConfig> mxCryptoConfigProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Only assigns fields and calls none of the providers, so creating this factory builds none of
   * its dependencies.
   */
  public MXMegolmDecryptionFactory_Factory(Provider<MXOlmDevice> olmDeviceProvider,
      Provider<String> myUserIdProvider,
      Provider<OutgoingKeyRequestManager> outgoingKeyRequestManagerProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<StreamEventsManager> eventsManagerProvider,
      Provider<UnRequestedForwardManager> unrequestedForwardManagerProvider,
      Provider<MXCryptoConfig> mxCryptoConfigProvider, Provider<Clock> clockProvider) {
    this.olmDeviceProvider = olmDeviceProvider;
    this.myUserIdProvider = myUserIdProvider;
    this.outgoingKeyRequestManagerProvider = outgoingKeyRequestManagerProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.eventsManagerProvider = eventsManagerProvider;
    this.unrequestedForwardManagerProvider = unrequestedForwardManagerProvider;
    this.mxCryptoConfigProvider = mxCryptoConfigProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Static alternative to the constructor that returns a new factory holding the same eight
   * providers in the same order.
   */
  public static MXMegolmDecryptionFactory_Factory create(
      Provider<MXOlmDevice> olmDeviceProvider, Provider<String> myUserIdProvider,
      Provider<OutgoingKeyRequestManager> outgoingKeyRequestManagerProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<StreamEventsManager> eventsManagerProvider,
      Provider<UnRequestedForwardManager> unrequestedForwardManagerProvider,
      Provider<MXCryptoConfig> mxCryptoConfigProvider, Provider<Clock> clockProvider) {
    return new MXMegolmDecryptionFactory_Factory(olmDeviceProvider, myUserIdProvider, outgoingKeyRequestManagerProvider, cryptoStoreProvider, eventsManagerProvider, unrequestedForwardManagerProvider, mxCryptoConfigProvider, clockProvider);
  }

  /**
   * Takes resolved values, with the events manager already as a Lazy. get routes through here so
   * both paths share one constructor call and one argument order.
   */
  public static MXMegolmDecryptionFactory newInstance(MXOlmDevice olmDevice, String myUserId,
      OutgoingKeyRequestManager outgoingKeyRequestManager, IMXCryptoStore cryptoStore,
      Lazy<StreamEventsManager> eventsManager,
      UnRequestedForwardManager unrequestedForwardManager, MXCryptoConfig mxCryptoConfig,
      Clock clock) {
    return new MXMegolmDecryptionFactory(olmDevice, myUserId, outgoingKeyRequestManager, cryptoStore, eventsManager, unrequestedForwardManager, mxCryptoConfig, clock);
  }

  @Override
  public MXMegolmDecryptionFactory get() {
    // Arguments are evaluated left to right, so providers are called in parameter order. Each call
    // returns a fresh MXMegolmDecryptionFactory built from whatever every provider yields at that
    // moment.
    return newInstance(olmDeviceProvider.get(), myUserIdProvider.get(), outgoingKeyRequestManagerProvider.get(), cryptoStoreProvider.get(), ScopedProvider.fromProvider(eventsManagerProvider), unrequestedForwardManagerProvider.get(), mxCryptoConfigProvider.get(), clockProvider.get());
  }
}
