/*
 * Adapts DefaultRoomCallService_Factory to the DefaultRoomCallService.Factory interface, so code
 * holding only the interface can build a service from a room id. Each create call forwards to the
 * delegate's get.
 */
package org.gallarel.android.sdk.internal.session.room.call;

import app.inject.InstanceFactory;

import provider.Provider2;

public final class DefaultRoomCallService_Factory_Impl implements DefaultRoomCallService.Factory {
  private final DefaultRoomCallService_Factory delegateFactory;

  public DefaultRoomCallService_Factory_Impl(DefaultRoomCallService_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DefaultRoomCallService create(String roomId) {
    return delegateFactory.get(roomId);
  }

  /**
   * Wraps one new adapter, built around the given delegate, in the Provider2 that
   * InstanceFactory.of returns.
   */
  public static Provider2<DefaultRoomCallService.Factory> create(
      DefaultRoomCallService_Factory delegateFactory) {
    return InstanceFactory.of(new DefaultRoomCallService_Factory_Impl(delegateFactory));
  }
}
