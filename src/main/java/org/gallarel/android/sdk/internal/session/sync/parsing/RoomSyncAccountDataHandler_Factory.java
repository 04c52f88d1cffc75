/*
 * Builds RoomSyncAccountDataHandler objects from a RoomTagHandler and a RoomFullyReadHandler. The
 * constructor and create just keep the two providers. get() queries roomTagHandlerProvider and
 * then roomFullyReadHandlerProvider, and hands both values to newInstance, which calls the handler
 * constructor with the tag handler first.
 */
package org.gallarel.android.sdk.internal.session.sync.parsing;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.session.sync.handler.room.RoomFullyReadHandler;
import org.gallarel.android.sdk.internal.session.sync.handler.room.RoomTagHandler;

import providers.Provider;

public final class RoomSyncAccountDataHandler_Factory implements Factory<RoomSyncAccountDataHandler> {
  private final Provider<RoomTagHandler> roomTagHandlerProvider;

  private final Provider<RoomFullyReadHandler> roomFullyReadHandlerProvider;

  public RoomSyncAccountDataHandler_Factory(Provider<RoomTagHandler> roomTagHandlerProvider,
      Provider<RoomFullyReadHandler> roomFullyReadHandlerProvider) {
    this.roomTagHandlerProvider = roomTagHandlerProvider;
    this.roomFullyReadHandlerProvider = roomFullyReadHandlerProvider;
  }

  @Override
  public RoomSyncAccountDataHandler get() {
    // If roomTagHandlerProvider throws, roomFullyReadHandlerProvider is never queried and no
    // handler is built. A null from either provider is passed on without any check here.
    return newInstance(roomTagHandlerProvider.get(),roomFullyReadHandlerProvider.get());
  }

  public static RoomSyncAccountDataHandler_Factory create(
      Provider<RoomTagHandler> roomTagHandlerProvider,
      Provider<RoomFullyReadHandler> roomFullyReadHandlerProvider) {
    return new RoomSyncAccountDataHandler_Factory(roomTagHandlerProvider, roomFullyReadHandlerProvider);
  }

  public static RoomSyncAccountDataHandler newInstance(RoomTagHandler roomTagHandler,
      RoomFullyReadHandler roomFullyReadHandler) {
    return new RoomSyncAccountDataHandler(roomTagHandler, roomFullyReadHandler);
  }
}
