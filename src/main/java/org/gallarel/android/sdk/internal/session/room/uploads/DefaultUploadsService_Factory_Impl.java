/*
 * Adapts DefaultUploadsService_Factory to the DefaultUploadsService.Factory interface, so
 * create(roomId) delegates to the wrapped factory's get. The static create wraps a new adapter
 * with InstanceFactory.of so it can be handed out as a Provider2 of that interface.
 */
package org.gallarel.android.sdk.internal.session.room.uploads;

import app.inject.InstanceFactory;

import provider.Provider2;

public final class DefaultUploadsService_Factory_Impl implements DefaultUploadsService.Factory {
  private final DefaultUploadsService_Factory delegateFactory;

  public DefaultUploadsService_Factory_Impl(DefaultUploadsService_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DefaultUploadsService create(String roomId) {
    return delegateFactory.get(roomId);
  }

  /**
   * Overloads create by parameter type: this static one builds the adapter, while the instance one
   * builds services.
   */
  public static Provider2<DefaultUploadsService.Factory> create(
      DefaultUploadsService_Factory delegateFactory) {
    return InstanceFactory.of(new DefaultUploadsService_Factory_Impl(delegateFactory));
  }
}
