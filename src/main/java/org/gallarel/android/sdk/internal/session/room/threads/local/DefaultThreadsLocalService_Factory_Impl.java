/*
 * Adapts DefaultThreadsLocalService_Factory to DefaultThreadsLocalService.Factory by forwarding
 * create(roomId) to get(roomId). The static create wraps a new adapter with d_2.a and returns it
 * as an a_2.
 */
package org.gallarel.android.sdk.internal.session.room.threads.local;

import app.inject.d_2;

import tg.a_2;

public final class DefaultThreadsLocalService_Factory_Impl implements DefaultThreadsLocalService.Factory {
  private final DefaultThreadsLocalService_Factory delegateFactory;

  public DefaultThreadsLocalService_Factory_Impl(DefaultThreadsLocalService_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DefaultThreadsLocalService create(String roomId) {
    return delegateFactory.get(roomId);
  }

  public static a_2<DefaultThreadsLocalService.Factory> create(
      DefaultThreadsLocalService_Factory delegateFactory) {
    return d_2.a(new DefaultThreadsLocalService_Factory_Impl(delegateFactory));
  }
}
