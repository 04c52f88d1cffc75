/*
 * Adapts DefaultReadService_Factory to the DefaultReadService.Factory interface, turning
 * create(roomId) into a call to the delegate's get(roomId).
 */
package org.gallarel.android.sdk.internal.session.room.read;

import app.inject.InstanceFactory;

import provider.Provider2;

public final class DefaultReadService_Factory_Impl implements DefaultReadService.Factory {
  private final DefaultReadService_Factory delegateFactory;

  public DefaultReadService_Factory_Impl(DefaultReadService_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DefaultReadService create(String roomId) {
    return delegateFactory.get(roomId);
  }

  /**
   * Wraps one new adapter in InstanceFactory.create so callers receive it as a Provider2 of
   * DefaultReadService.Factory.
   */
  public static Provider2<DefaultReadService.Factory> create(
      DefaultReadService_Factory delegateFactory) {
    return InstanceFactory.create(new DefaultReadService_Factory_Impl(delegateFactory));
  }
}
