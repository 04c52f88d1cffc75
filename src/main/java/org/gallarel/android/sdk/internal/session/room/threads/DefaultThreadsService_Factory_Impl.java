/*
 * Adapts DefaultThreadsService_Factory to DefaultThreadsService.Factory. create(roomId) forwards
 * to the wrapped factory's get(roomId), and the static create wraps a new adapter with d_2.a,
 * typed as a_2.
 */
package org.gallarel.android.sdk.internal.session.room.threads;

import app.inject.d_2;

import tg.a_2;

public final class DefaultThreadsService_Factory_Impl implements DefaultThreadsService.Factory {
  private final DefaultThreadsService_Factory delegateFactory;

  public DefaultThreadsService_Factory_Impl(DefaultThreadsService_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DefaultThreadsService create(String roomId) {
    return delegateFactory.get(roomId);
  }

  public static a_2<DefaultThreadsService.Factory> create(
      DefaultThreadsService_Factory delegateFactory) {
    return d_2.a(new DefaultThreadsService_Factory_Impl(delegateFactory));
  }
}
