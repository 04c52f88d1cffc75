/*
 * Supplies DefaultJoinRoomTask instances, which need seven collaborators: the room API, a
 * read-marker task, a Realm database configuration, coroutine dispatchers, a membership-state data
 * source, the global error receiver and a clock. The constructor only stores one provider per
 * collaborator. get pulls a value from each provider and hands all seven to newInstance, which
 * calls the task constructor in the same order. create mirrors the constructor, so the factory can
 * be built without new.
 */
package org.gallarel.android.sdk.internal.session.room.membership.joining;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;
import org.gallarel.android.sdk.internal.session.room.membership.RoomChangeMembershipStateDataSource;
import org.gallarel.android.sdk.internal.session.room.read.SetReadMarkersTask;
import org.gallarel.android.sdk.internal.util.time.Clock;

import provider.Provider2;

public final class DefaultJoinRoomTask_Factory implements Factory<DefaultJoinRoomTask> {
  private final Provider2<RoomAPI> roomAPIProvider;

  private final Provider2<SetReadMarkersTask> readMarkersTaskProvider;

  private final Provider2<RealmConfiguration> realmConfigurationProvider;

  private final Provider2<MatrixCoroutineDispatchers> coroutineDispatcherProvider;

  private final Provider2<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  private final Provider2<Clock> clockProvider;

  /**
   * Parameters are stored as given, with no null checks, and no provider is asked for a value
   * until get runs.
   */
  public DefaultJoinRoomTask_Factory(Provider2<RoomAPI> roomAPIProvider,
      Provider2<SetReadMarkersTask> readMarkersTaskProvider,
      Provider2<RealmConfiguration> realmConfigurationProvider,
      Provider2<MatrixCoroutineDispatchers> coroutineDispatcherProvider,
      Provider2<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<Clock> clockProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.readMarkersTaskProvider = readMarkersTaskProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.roomChangeMembershipStateDataSourceProvider = roomChangeMembershipStateDataSourceProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public DefaultJoinRoomTask get() {
    // All seven providers are consulted on every call, in argument order, so a task built here
    // holds whatever each provider returns at that moment; the Clock, for example, is chosen by
    // its provider rather than by this factory.
    return newInstance(roomAPIProvider.get(), readMarkersTaskProvider.get(), realmConfigurationProvider.get(), coroutineDispatcherProvider.get(), roomChangeMembershipStateDataSourceProvider.get(), globalErrorReceiverProvider.get(), clockProvider.get());
  }

  public static DefaultJoinRoomTask_Factory create(Provider2<RoomAPI> roomAPIProvider,
      Provider2<SetReadMarkersTask> readMarkersTaskProvider,
      Provider2<RealmConfiguration> realmConfigurationProvider,
      Provider2<MatrixCoroutineDispatchers> coroutineDispatcherProvider,
      Provider2<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<Clock> clockProvider) {
    return new DefaultJoinRoomTask_Factory(roomAPIProvider, readMarkersTaskProvider, realmConfigurationProvider, coroutineDispatcherProvider, roomChangeMembershipStateDataSourceProvider, globalErrorReceiverProvider, clockProvider);
  }

  /**
   * Callers that already hold the seven values can build the task here without any provider;
   * because every parameter has a different type, passing them in the wrong order does not
   * compile.
   */
  public static DefaultJoinRoomTask newInstance(RoomAPI roomAPI,
      SetReadMarkersTask readMarkersTask, RealmConfiguration realmConfiguration,
      MatrixCoroutineDispatchers coroutineDispatcher,
      RoomChangeMembershipStateDataSource roomChangeMembershipStateDataSource,
      GlobalErrorReceiver globalErrorReceiver, Clock clock) {
    return new DefaultJoinRoomTask(roomAPI, readMarkersTask, realmConfiguration, coroutineDispatcher, roomChangeMembershipStateDataSource, globalErrorReceiver, clock);
  }
}
