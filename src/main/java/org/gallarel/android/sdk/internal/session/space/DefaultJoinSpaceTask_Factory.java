/*
 * Builds DefaultJoinSpaceTask objects from providers of a room join task, a Realm configuration
 * and a room summary data source. Each get() resolves the three providers in that order and passes
 * the results to newInstance, which calls the task constructor. create and the public constructor
 * are interchangeable ways to build the factory.
 */
package org.gallarel.android.sdk.internal.session.space;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import org.gallarel.android.sdk.internal.session.room.membership.joining.JoinRoomTask;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryDataSource;

import provider.Provider2;

public final class DefaultJoinSpaceTask_Factory implements Factory<DefaultJoinSpaceTask> {
  private final Provider2<JoinRoomTask> joinRoomTaskProvider;

  private final Provider2<RealmConfiguration> realmConfigurationProvider;

  private final Provider2<RoomSummaryDataSource> roomSummaryDataSourceProvider;

  public DefaultJoinSpaceTask_Factory(Provider2<JoinRoomTask> joinRoomTaskProvider,
      Provider2<RealmConfiguration> realmConfigurationProvider,
      Provider2<RoomSummaryDataSource> roomSummaryDataSourceProvider) {
    this.joinRoomTaskProvider = joinRoomTaskProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.roomSummaryDataSourceProvider = roomSummaryDataSourceProvider;
  }

  @Override
  public DefaultJoinSpaceTask get() {
    // The RealmConfiguration is fetched from its provider on every call. The task receives the
    // configuration object itself rather than an open Realm instance.
    return newInstance(joinRoomTaskProvider.get(), realmConfigurationProvider.get(), roomSummaryDataSourceProvider.get());
  }

  public static DefaultJoinSpaceTask_Factory create(Provider2<JoinRoomTask> joinRoomTaskProvider,
      Provider2<RealmConfiguration> realmConfigurationProvider,
      Provider2<RoomSummaryDataSource> roomSummaryDataSourceProvider) {
    return new DefaultJoinSpaceTask_Factory(joinRoomTaskProvider, realmConfigurationProvider, roomSummaryDataSourceProvider);
  }

  /**
   * Usable without providers when all three dependencies are already at hand. Nothing is checked,
   * so nulls pass straight to the constructor.
   */
  public static DefaultJoinSpaceTask newInstance(JoinRoomTask joinRoomTask,
      RealmConfiguration realmConfiguration, RoomSummaryDataSource roomSummaryDataSource) {
    return new DefaultJoinSpaceTask(joinRoomTask, realmConfiguration, roomSummaryDataSource);
  }
}
