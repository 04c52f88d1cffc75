/*
 * Adapts DefaultRoomPushRuleService_Factory to the DefaultRoomPushRuleService.Factory interface:
 * create(roomId) forwards to the delegate's get(roomId), and the static create wraps one new
 * adapter in a Provider2 through InstanceFactory.of.
 */
package org.gallarel.android.sdk.internal.session.room.notification;

import app.inject.InstanceFactory;

import provider.Provider2;

public final class DefaultRoomPushRuleService_Factory_Impl implements DefaultRoomPushRuleService.Factory {
  private final DefaultRoomPushRuleService_Factory delegateFactory;

  public DefaultRoomPushRuleService_Factory_Impl(DefaultRoomPushRuleService_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DefaultRoomPushRuleService create(String roomId) {
    return delegateFactory.get(roomId);
  }

  public static Provider2<DefaultRoomPushRuleService.Factory> create(
      DefaultRoomPushRuleService_Factory delegateFactory) {
    return InstanceFactory.of(new DefaultRoomPushRuleService_Factory_Impl(delegateFactory));
  }
}
