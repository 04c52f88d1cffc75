/*
 * Builds DefaultRoomGetter objects from a RealmSessionProvider provider and a RoomFactory
 * provider. get() reads both, in that order, and passes them to newInstance, which calls the
 * getter constructor. create and newInstance are static shortcuts around those steps.
 */
package org.gallarel.android.sdk.internal.session.room;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.database.RealmSessionProvider;

public final class DefaultRoomGetter_Factory implements c_2<DefaultRoomGetter> {
  private final tg.a_2<RealmSessionProvider> realmSessionProvider;

  private final tg.a_2<RoomFactory> roomFactoryProvider;

  public DefaultRoomGetter_Factory(tg.a_2<RealmSessionProvider> realmSessionProvider,
      tg.a_2<RoomFactory> roomFactoryProvider) {
    this.realmSessionProvider = realmSessionProvider;
    this.roomFactoryProvider = roomFactoryProvider;
  }

  @Override
  public DefaultRoomGetter get() {
    // A new getter is built on every call, but the RoomFactory inside it is whatever
    // roomFactoryProvider returns, so whether it is shared is decided by that provider.
    return newInstance(realmSessionProvider.get(), roomFactoryProvider.get());
  }

  public static DefaultRoomGetter_Factory create(
      tg.a_2<RealmSessionProvider> realmSessionProvider,
      tg.a_2<RoomFactory> roomFactoryProvider) {
    return new DefaultRoomGetter_Factory(realmSessionProvider, roomFactoryProvider);
  }

  public static DefaultRoomGetter newInstance(RealmSessionProvider realmSessionProvider,
      RoomFactory roomFactory) {
    return new DefaultRoomGetter(realmSessionProvider, roomFactory);
  }
}
