/*
 * Adapts DefaultStateService_Factory to the DefaultStateService.Factory interface, so that each
 * create call forwards the room id to the delegate's get.
 */
package org.gallarel.android.sdk.internal.session.room.state;

import app.inject.d_2;

public final class DefaultStateService_Factory_Impl implements DefaultStateService.Factory {
  private final DefaultStateService_Factory delegateFactory;

  public DefaultStateService_Factory_Impl(DefaultStateService_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DefaultStateService create(String roomId) {
    return delegateFactory.get(roomId);
  }

  /**
   * Wraps a new adapter with d_2.a, giving a tg.a_2 of the interface type as the signature
   * declares.
   */
  public static tg.a_2<DefaultStateService.Factory> create(DefaultStateService_Factory delegateFactory) {
      return d_2.a(new DefaultStateService_Factory_Impl(delegateFactory));
  }
}
