/*
 * Supplies TokenChunkEventPersistor instances for dependency injection. The constructor only
 * stores one provider per dependency. Each call to get asks every provider for its value and
 * passes the results to newInstance, which builds a new persistor every time.
 */
package org.gallarel.android.sdk.internal.session.room.timeline;

import app.inject.c_2;
import org.gallarel.android.sdk.api.settings.LightweightSettingsStorage;
import org.gallarel.android.sdk.internal.session.StreamEventsManager;
import org.gallarel.android.sdk.internal.util.time.Clock;
import tg.a_2;

public final class TokenChunkEventPersistor_Factory implements c_2<TokenChunkEventPersistor> {
  private final a_2<of.e_2> monarchyProvider;

  private final a_2<String> userIdProvider;

  private final a_2<LightweightSettingsStorage> lightweightSettingsStorageProvider;

  private final a_2<StreamEventsManager> liveEventManagerProvider;

  private final a_2<Clock> clockProvider;

  public TokenChunkEventPersistor_Factory(a_2<of.e_2> monarchyProvider,
      a_2<String> userIdProvider,
      a_2<LightweightSettingsStorage> lightweightSettingsStorageProvider,
      a_2<StreamEventsManager> liveEventManagerProvider, a_2<Clock> clockProvider) {
    this.monarchyProvider = monarchyProvider;
    this.userIdProvider = userIdProvider;
    this.lightweightSettingsStorageProvider = lightweightSettingsStorageProvider;
    this.liveEventManagerProvider = liveEventManagerProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Static equivalent of the constructor; no provider is called until get runs.
   */
  public static TokenChunkEventPersistor_Factory create(
      a_2<of.e_2> monarchyProvider, a_2<String> userIdProvider,
      a_2<LightweightSettingsStorage> lightweightSettingsStorageProvider,
      a_2<StreamEventsManager> liveEventManagerProvider, a_2<Clock> clockProvider) {
    return new TokenChunkEventPersistor_Factory(monarchyProvider, userIdProvider, lightweightSettingsStorageProvider, liveEventManagerProvider, clockProvider);
  }

  /**
   * Builds the persistor from values already in hand, skipping the providers; the stream events
   * manager must be given as a pf.a_2 rather than an instance.
   */
  public static TokenChunkEventPersistor newInstance(of.e_2 monarchy,
      String userId, LightweightSettingsStorage lightweightSettingsStorage,
      pf.a_2<StreamEventsManager> liveEventManager, Clock clock) {
    return new TokenChunkEventPersistor(monarchy, userId, lightweightSettingsStorage, liveEventManager, clock);
  }

  @Override
  public TokenChunkEventPersistor get() {
    // The stream events manager is not resolved here: ag.b_2.a wraps its provider so the persistor
    // receives a pf.a_2 and not the manager itself.
    return newInstance(monarchyProvider.get(), userIdProvider.get(), lightweightSettingsStorageProvider.get(), ag.b_2.a(liveEventManagerProvider), clockProvider.get());
  }
}
