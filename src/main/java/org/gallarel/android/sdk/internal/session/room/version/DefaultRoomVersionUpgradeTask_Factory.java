/*
 * Builds DefaultRoomVersionUpgradeTask objects from a RoomAPI, a GlobalErrorReceiver and a Realm
 * RealmConfiguration, each taken from a provider stored at construction. get reads all three
 * providers and passes the values to newInstance, which calls the task constructor. create only
 * stores providers and resolves nothing.
 */
package org.gallarel.android.sdk.internal.session.room.version;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;

import provider.Provider2;

public final class DefaultRoomVersionUpgradeTask_Factory implements Factory<DefaultRoomVersionUpgradeTask> {
  private final Provider2<RoomAPI> roomAPIProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  /**
   * The task receives a Realm configuration rather than an open Realm, so this factory holds no
   * database instance itself.
   */
  private final Provider2<RealmConfiguration> realmConfigurationProvider;

  public DefaultRoomVersionUpgradeTask_Factory(Provider2<RoomAPI> roomAPIProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<RealmConfiguration> realmConfigurationProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public DefaultRoomVersionUpgradeTask get() {
    // Argument order here must match the constructor: API first, then error receiver, then
    // configuration.
    return newInstance(roomAPIProvider.get(), globalErrorReceiverProvider.get(), realmConfigurationProvider.get());
  }

  public static DefaultRoomVersionUpgradeTask_Factory create(Provider2<RoomAPI> roomAPIProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<RealmConfiguration> realmConfigurationProvider) {
    return new DefaultRoomVersionUpgradeTask_Factory(roomAPIProvider, globalErrorReceiverProvider, realmConfigurationProvider);
  }

  public static DefaultRoomVersionUpgradeTask newInstance(RoomAPI roomAPI,
      GlobalErrorReceiver globalErrorReceiver, RealmConfiguration realmConfiguration) {
    return new DefaultRoomVersionUpgradeTask(roomAPI, globalErrorReceiver, realmConfiguration);
  }
}
