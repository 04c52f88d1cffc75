/*
 * Exposes the assisted DefaultRoomAccountDataService_Factory through the service's own Factory
 * interface. create(String) forwards the room ID to the delegate's get, and the static create
 * wraps one adapter as a Provider.
 */
package org.gallarel.android.sdk.internal.session.room.accountdata;

import app.inject.InstanceFactory;

import javax.inject.Provider;

public final class DefaultRoomAccountDataService_Factory_Impl implements DefaultRoomAccountDataService.Factory {
  private final DefaultRoomAccountDataService_Factory delegateFactory;

  public DefaultRoomAccountDataService_Factory_Impl(
      DefaultRoomAccountDataService_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DefaultRoomAccountDataService create(String roomId) {
    return delegateFactory.get(roomId);
  }

  public static Provider<DefaultRoomAccountDataService.Factory> create(
      DefaultRoomAccountDataService_Factory delegateFactory) {
    // InstanceFactory makes the Provider return this one adapter on each get, so all callers share
    // the same delegate.
    return InstanceFactory.create(new DefaultRoomAccountDataService_Factory_Impl(delegateFactory));
  }
}
