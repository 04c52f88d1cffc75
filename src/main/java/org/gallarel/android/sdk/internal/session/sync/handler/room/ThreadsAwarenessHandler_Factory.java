/*
 * Assembles ThreadsAwarenessHandler instances from five providers: a PermalinkFactory, a
 * DatabaseWriteScheduler, LightweightSettingsStorage, a GetEventTask and a Clock. The constructor
 * and create() just store the providers; get() resolves all five in declaration order and passes
 * them to newInstance, which calls the handler's constructor in the same order. Nothing is cached,
 * so every get() produces a distinct handler.
 */
package org.gallarel.android.sdk.internal.session.sync.handler.room;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.api.settings.LightweightSettingsStorage;
import org.gallarel.android.sdk.internal.session.permalinks.PermalinkFactory;
import org.gallarel.android.sdk.internal.session.room.timeline.GetEventTask;
import org.gallarel.android.sdk.internal.util.time.Clock;

import provider.Provider2;

public final class ThreadsAwarenessHandler_Factory implements Factory<ThreadsAwarenessHandler> {
  private final Provider2<PermalinkFactory> permalinkFactoryProvider;

  /**
   * Named monarchy here and in newInstance but typed DatabaseWriteScheduler; the name is kept as
   * it stands when the value is passed on.
   */
  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  private final Provider2<LightweightSettingsStorage> lightweightSettingsStorageProvider;

  private final Provider2<GetEventTask> getEventTaskProvider;

  /**
   * RoomSyncHandler_Factory also takes Clock and LightweightSettingsStorage providers; whether
   * both factories get the same objects depends on the providers passed in.
   */
  private final Provider2<Clock> clockProvider;

  public ThreadsAwarenessHandler_Factory(
      Provider2<PermalinkFactory> permalinkFactoryProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<LightweightSettingsStorage> lightweightSettingsStorageProvider,
      Provider2<GetEventTask> getEventTaskProvider,
      Provider2<Clock> clockProvider) {
    this.permalinkFactoryProvider = permalinkFactoryProvider;
    this.monarchyProvider = monarchyProvider;
    this.lightweightSettingsStorageProvider = lightweightSettingsStorageProvider;
    this.getEventTaskProvider = getEventTaskProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ThreadsAwarenessHandler get() {
    return newInstance(
        permalinkFactoryProvider.get(),
        monarchyProvider.get(),
        lightweightSettingsStorageProvider.get(),
        getEventTaskProvider.get(),
        clockProvider.get());
  }

  /**
   * Static entry point for wiring code, equivalent to calling the constructor with the same five
   * providers.
   */
  public static ThreadsAwarenessHandler_Factory create(
      Provider2<PermalinkFactory> permalinkFactoryProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<LightweightSettingsStorage> lightweightSettingsStorageProvider,
      Provider2<GetEventTask> getEventTaskProvider,
      Provider2<Clock> clockProvider) {
    return new ThreadsAwarenessHandler_Factory(
        permalinkFactoryProvider,
        monarchyProvider,
        lightweightSettingsStorageProvider,
        getEventTaskProvider,
        clockProvider);
  }

  /**
   * Builds the handler directly from ready objects without any provider; the arguments go to the
   * constructor positionally in the order listed.
   */
  public static ThreadsAwarenessHandler newInstance(
      PermalinkFactory permalinkFactory,
      DatabaseWriteScheduler monarchy,
      LightweightSettingsStorage lightweightSettingsStorage,
      GetEventTask getEventTask,
      Clock clock) {
    return new ThreadsAwarenessHandler(
        permalinkFactory, monarchy, lightweightSettingsStorage, getEventTask, clock);
  }
}
