/*
 * Builds DefaultCreateLocalRoomTask objects from eight providers, covering database writes,
 * member-event handling, summary updates, the Realm configuration, the room body builder, the
 * crypto service, a clock and the local state-events task. Construction and create only store the
 * providers. get reads each one once, in declaration order, and passes the results to newInstance,
 * which forwards them unchanged, and in the same order, to the task's constructor. The
 * body-builder and state-events dependencies come from CreateRoomBodyBuilder_Factory-style
 * providers, so the create-room pieces link up through these providers rather than through direct
 * construction.
 */
package org.gallarel.android.sdk.internal.session.room.create;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.crypto.DefaultCryptoService;
import org.gallarel.android.sdk.internal.session.room.membership.RoomMemberEventHandler;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryUpdater;
import org.gallarel.android.sdk.internal.util.time.Clock;

import provider.Provider2;

public final class DefaultCreateLocalRoomTask_Factory implements Factory<DefaultCreateLocalRoomTask> {
  /**
   * Named monarchyProvider but typed as a DatabaseWriteScheduler provider; its value becomes the
   * first constructor argument of the task.
   */
  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  private final Provider2<RoomMemberEventHandler> roomMemberEventHandlerProvider;

  private final Provider2<RoomSummaryUpdater> roomSummaryUpdaterProvider;

  /**
   * The RealmConfiguration is supplied by its own provider, so the task reads the configuration
   * that this provider returns; it is not derived from the write scheduler.
   */
  private final Provider2<RealmConfiguration> realmConfigurationProvider;

  private final Provider2<CreateRoomBodyBuilder> createRoomBodyBuilderProvider;

  private final Provider2<DefaultCryptoService> cryptoServiceProvider;

  private final Provider2<Clock> clockProvider;

  /**
   * Typed by the CreateLocalRoomStateEventsTask interface rather than a concrete class, so
   * whichever implementation this provider is bound to is the one the task uses.
   */
  private final Provider2<CreateLocalRoomStateEventsTask>
      createLocalRoomStateEventsTaskProvider;

  /**
   * Only assigns the eight providers; none is called here, so dependency creation, and any failure
   * in it, is deferred to get.
   */
  public DefaultCreateLocalRoomTask_Factory(
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<RoomMemberEventHandler> roomMemberEventHandlerProvider,
      Provider2<RoomSummaryUpdater> roomSummaryUpdaterProvider,
      Provider2<RealmConfiguration> realmConfigurationProvider,
      Provider2<CreateRoomBodyBuilder> createRoomBodyBuilderProvider,
      Provider2<DefaultCryptoService> cryptoServiceProvider,
      Provider2<Clock> clockProvider,
      Provider2<CreateLocalRoomStateEventsTask>
          createLocalRoomStateEventsTaskProvider) {
    this.monarchyProvider = monarchyProvider;
    this.roomMemberEventHandlerProvider = roomMemberEventHandlerProvider;
    this.roomSummaryUpdaterProvider = roomSummaryUpdaterProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.createRoomBodyBuilderProvider = createRoomBodyBuilderProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.clockProvider = clockProvider;
    this.createLocalRoomStateEventsTaskProvider = createLocalRoomStateEventsTaskProvider;
  }

  public static DefaultCreateLocalRoomTask_Factory create(
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<RoomMemberEventHandler> roomMemberEventHandlerProvider,
      Provider2<RoomSummaryUpdater> roomSummaryUpdaterProvider,
      Provider2<RealmConfiguration> realmConfigurationProvider,
      Provider2<CreateRoomBodyBuilder> createRoomBodyBuilderProvider,
      Provider2<DefaultCryptoService> cryptoServiceProvider,
      Provider2<Clock> clockProvider,
      Provider2<CreateLocalRoomStateEventsTask> createLocalRoomStateEventsTaskProvider) {
    return new DefaultCreateLocalRoomTask_Factory(
        monarchyProvider,
        roomMemberEventHandlerProvider,
        roomSummaryUpdaterProvider,
        realmConfigurationProvider,
        createRoomBodyBuilderProvider,
        cryptoServiceProvider,
        clockProvider,
        createLocalRoomStateEventsTaskProvider);
  }

  /**
   * Forwards the eight arguments to DefaultCreateLocalRoomTask's constructor in exactly this order
   * and does no checks, so null values pass through to the task.
   */
  public static DefaultCreateLocalRoomTask newInstance(
      DatabaseWriteScheduler monarchy,
      RoomMemberEventHandler roomMemberEventHandler,
      RoomSummaryUpdater roomSummaryUpdater,
      RealmConfiguration realmConfiguration,
      CreateRoomBodyBuilder createRoomBodyBuilder,
      DefaultCryptoService cryptoService,
      Clock clock,
      CreateLocalRoomStateEventsTask createLocalRoomStateEventsTask) {
    return new DefaultCreateLocalRoomTask(
        monarchy,
        roomMemberEventHandler,
        roomSummaryUpdater,
        realmConfiguration,
        createRoomBodyBuilder,
        cryptoService,
        clock,
        createLocalRoomStateEventsTask);
  }

  /**
   * Pulls one value from each provider per call and builds a new task each time. Provider calls
   * happen in field order, which matters only if a provider has side effects when it is called.
   */
  @Override
  public DefaultCreateLocalRoomTask get() {
    return newInstance(
        monarchyProvider.get(),
        roomMemberEventHandlerProvider.get(),
        roomSummaryUpdaterProvider.get(),
        realmConfigurationProvider.get(),
        createRoomBodyBuilderProvider.get(),
        cryptoServiceProvider.get(),
        clockProvider.get(),
        createLocalRoomStateEventsTaskProvider.get());
  }
}
