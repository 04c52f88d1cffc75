/*
 * Builds a DefaultRoomCallService for a room id that is given at call time. Each build pairs that
 * id with a RoomGetter taken from the stored provider. The static newInstance lets a caller that
 * already holds a RoomGetter skip the provider.
 */
package org.gallarel.android.sdk.internal.session.room.call;

import org.gallarel.android.sdk.internal.session.room.RoomGetter;

import provider.Provider2;

public final class DefaultRoomCallService_Factory {
  private final Provider2<RoomGetter> roomGetterProvider;

  public DefaultRoomCallService_Factory(Provider2<RoomGetter> roomGetterProvider) {
    this.roomGetterProvider = roomGetterProvider;
  }

  public static DefaultRoomCallService_Factory create(Provider2<RoomGetter> roomGetterProvider) {
    return new DefaultRoomCallService_Factory(roomGetterProvider);
  }

  public static DefaultRoomCallService newInstance(String roomId, RoomGetter roomGetter) {
    return new DefaultRoomCallService(roomId, roomGetter);
  }

  /**
   * Asks the provider for a RoomGetter on each call, so whether two services share one RoomGetter
   * is up to that provider.
   */
  public DefaultRoomCallService get(String roomId) {
    return newInstance(roomId, roomGetterProvider.get());
  }
}
