/*
 * Builds DefaultCreateRoomTask objects from ten providers. They cover the room API, database
 * writes, alias checks, direct-chat bookkeeping, the account-data update, read markers, the Realm
 * configuration, the room body builder, global error reporting and a clock. The constructor and
 * create only store the providers. get reads each provider once, in declaration order, and passes
 * the values to newInstance, which forwards them in the same order to DefaultCreateRoomTask's
 * constructor. newInstance can also be called directly when all ten dependencies are already at
 * hand.
 */
package org.gallarel.android.sdk.internal.session.room.create;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;
import org.gallarel.android.sdk.internal.session.room.alias.RoomAliasAvailabilityChecker;
import org.gallarel.android.sdk.internal.session.room.read.SetReadMarkersTask;
import org.gallarel.android.sdk.internal.session.user.accountdata.DirectChatsHelper;
import org.gallarel.android.sdk.internal.session.user.accountdata.UpdateUserAccountDataTask;
import org.gallarel.android.sdk.internal.util.time.Clock;

import provider.Provider2;

public final class DefaultCreateRoomTask_Factory implements Factory<DefaultCreateRoomTask> {
  private final Provider2<RoomAPI> roomAPIProvider;

  /**
   * Named monarchyProvider but typed as a DatabaseWriteScheduler provider; it becomes the task's
   * second constructor argument, right after the room API.
   */
  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  private final Provider2<RoomAliasAvailabilityChecker> aliasAvailabilityCheckerProvider;

  private final Provider2<DirectChatsHelper> directChatsHelperProvider;

  /**
   * Typed by the UpdateUserAccountDataTask interface, so the bound implementation decides how
   * account data is written.
   */
  private final Provider2<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider;

  /**
   * Field name readMarkersTaskProvider differs from the SetReadMarkersTask type; newInstance
   * passes its value as the sixth argument.
   */
  private final Provider2<SetReadMarkersTask> readMarkersTaskProvider;

  private final Provider2<RealmConfiguration> realmConfigurationProvider;

  /**
   * The same CreateRoomBodyBuilder provider type is also used by
   * DefaultCreateLocalRoomTask_Factory, so local and remote room creation can draw on one
   * body-building binding.
   */
  private final Provider2<CreateRoomBodyBuilder> createRoomBodyBuilderProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  private final Provider2<Clock> clockProvider;

  /**
   * Stores the ten providers without calling them, so no dependency is created, and none can fail,
   * until get runs.
   */
  public DefaultCreateRoomTask_Factory(
      Provider2<RoomAPI> roomAPIProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<RoomAliasAvailabilityChecker> aliasAvailabilityCheckerProvider,
      Provider2<DirectChatsHelper> directChatsHelperProvider,
      Provider2<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      Provider2<SetReadMarkersTask> readMarkersTaskProvider,
      Provider2<RealmConfiguration> realmConfigurationProvider,
      Provider2<CreateRoomBodyBuilder> createRoomBodyBuilderProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<Clock> clockProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.aliasAvailabilityCheckerProvider = aliasAvailabilityCheckerProvider;
    this.directChatsHelperProvider = directChatsHelperProvider;
    this.updateUserAccountDataTaskProvider = updateUserAccountDataTaskProvider;
    this.readMarkersTaskProvider = readMarkersTaskProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.createRoomBodyBuilderProvider = createRoomBodyBuilderProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    this.clockProvider = clockProvider;
  }

  public static DefaultCreateRoomTask_Factory create(
      Provider2<RoomAPI> roomAPIProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<RoomAliasAvailabilityChecker> aliasAvailabilityCheckerProvider,
      Provider2<DirectChatsHelper> directChatsHelperProvider,
      Provider2<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      Provider2<SetReadMarkersTask> readMarkersTaskProvider,
      Provider2<RealmConfiguration> realmConfigurationProvider,
      Provider2<CreateRoomBodyBuilder> createRoomBodyBuilderProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<Clock> clockProvider) {
    return new DefaultCreateRoomTask_Factory(
        roomAPIProvider,
        monarchyProvider,
        aliasAvailabilityCheckerProvider,
        directChatsHelperProvider,
        updateUserAccountDataTaskProvider,
        readMarkersTaskProvider,
        realmConfigurationProvider,
        createRoomBodyBuilderProvider,
        globalErrorReceiverProvider,
        clockProvider);
  }

  /**
   * Passes each argument unchanged, in this order, to the task's constructor, with no null or
   * consistency checks of its own.
   */
  public static DefaultCreateRoomTask newInstance(
      RoomAPI roomAPI,
      DatabaseWriteScheduler monarchy,
      RoomAliasAvailabilityChecker aliasAvailabilityChecker,
      DirectChatsHelper directChatsHelper,
      UpdateUserAccountDataTask updateUserAccountDataTask,
      SetReadMarkersTask readMarkersTask,
      RealmConfiguration realmConfiguration,
      CreateRoomBodyBuilder createRoomBodyBuilder,
      GlobalErrorReceiver globalErrorReceiver,
      Clock clock) {
    return new DefaultCreateRoomTask(
        roomAPI,
        monarchy,
        aliasAvailabilityChecker,
        directChatsHelper,
        updateUserAccountDataTask,
        readMarkersTask,
        realmConfiguration,
        createRoomBodyBuilder,
        globalErrorReceiver,
        clock);
  }

  /**
   * Makes a new task per call, drawing once from each provider in field order. Sharing of
   * dependencies between tasks is up to the providers' bindings, not this method.
   */
  @Override
  public DefaultCreateRoomTask get() {
    return newInstance(
        roomAPIProvider.get(),
        monarchyProvider.get(),
        aliasAvailabilityCheckerProvider.get(),
        directChatsHelperProvider.get(),
        updateUserAccountDataTaskProvider.get(),
        readMarkersTaskProvider.get(),
        realmConfigurationProvider.get(),
        createRoomBodyBuilderProvider.get(),
        globalErrorReceiverProvider.get(),
        clockProvider.get());
  }
}
