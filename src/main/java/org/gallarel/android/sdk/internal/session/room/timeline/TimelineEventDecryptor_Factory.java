/*
 * Builds TimelineEventDecryptor objects from suppliers of a RealmConfiguration, the crypto service
 * and a threads awareness handler. get() resolves the three suppliers and passes them through
 * newInstance() to the decryptor constructor.
 */
package org.gallarel.android.sdk.internal.session.room.timeline;

import app.inject.c_2;
import io.realm.RealmConfiguration;
import tg.a_2;

import org.gallarel.android.sdk.api.session.crypto.CryptoService;
import org.gallarel.android.sdk.internal.session.sync.handler.room.ThreadsAwarenessHandler;

public final class TimelineEventDecryptor_Factory implements c_2<TimelineEventDecryptor> {
  private final a_2<RealmConfiguration> realmConfigurationProvider;

  private final a_2<CryptoService> cryptoServiceProvider;

  private final a_2<ThreadsAwarenessHandler> threadsAwarenessHandlerProvider;

  /**
   * Stores the suppliers only; no RealmConfiguration or crypto service is obtained until get().
   */
  public TimelineEventDecryptor_Factory(a_2<RealmConfiguration> realmConfigurationProvider,
      a_2<CryptoService> cryptoServiceProvider, a_2<ThreadsAwarenessHandler> threadsAwarenessHandlerProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.threadsAwarenessHandlerProvider = threadsAwarenessHandlerProvider;
  }

  public static TimelineEventDecryptor_Factory create(a_2<RealmConfiguration> realmConfigurationProvider,
      a_2<CryptoService> cryptoServiceProvider, a_2<ThreadsAwarenessHandler> threadsAwarenessHandlerProvider) {
    return new TimelineEventDecryptor_Factory(realmConfigurationProvider, cryptoServiceProvider, threadsAwarenessHandlerProvider);
  }

  /**
   * Forwards the realm configuration, crypto service and threads handler unchanged, in constructor
   * order.
   */
  public static TimelineEventDecryptor newInstance(RealmConfiguration realmConfiguration,
      CryptoService cryptoService, ThreadsAwarenessHandler threadsAwarenessHandler) {
    return new TimelineEventDecryptor(realmConfiguration, cryptoService, threadsAwarenessHandler);
  }

  @Override
  public TimelineEventDecryptor get() {
    // Returns a new decryptor per call, built from current supplier values.
    return newInstance(realmConfigurationProvider.get(), cryptoServiceProvider.get(), threadsAwarenessHandlerProvider.get());
  }
}
