/*
 * Adapts DefaultRoomVersionService_Factory to the DefaultRoomVersionService.Factory interface by
 * forwarding create(roomId) to the wrapped factory's get. The static create wraps a new adapter so
 * it can be injected as a Provider2.
 */
package org.gallarel.android.sdk.internal.session.room.version;

import app.inject.InstanceFactory;

import provider.Provider2;

public final class DefaultRoomVersionService_Factory_Impl implements DefaultRoomVersionService.Factory {
  private final DefaultRoomVersionService_Factory delegateFactory;

  public DefaultRoomVersionService_Factory_Impl(DefaultRoomVersionService_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DefaultRoomVersionService create(String roomId) {
    return delegateFactory.get(roomId);
  }

  public static Provider2<DefaultRoomVersionService.Factory> create(
      DefaultRoomVersionService_Factory delegateFactory) {
    // The adapter holds no state beyond the delegate, so each create call on it produces a service
    // through the delegate's providers.
    return InstanceFactory.of(new DefaultRoomVersionService_Factory_Impl(delegateFactory));
  }
}
