/*
 * Adapts DefaultTagsService_Factory to the DefaultTagsService.Factory interface by forwarding
 * create(roomId) to the wrapped factory's get(roomId). The static create wraps a new adapter with
 * d_2.a and returns it typed as a_2.
 */
package org.gallarel.android.sdk.internal.session.room.tags;

import app.inject.d_2;

import tg.a_2;

public final class DefaultTagsService_Factory_Impl implements DefaultTagsService.Factory {
  private final DefaultTagsService_Factory delegateFactory;

  public DefaultTagsService_Factory_Impl(DefaultTagsService_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DefaultTagsService create(String roomId) {
    return delegateFactory.get(roomId);
  }

  public static a_2<DefaultTagsService.Factory> create(DefaultTagsService_Factory delegateFactory) {
    return d_2.a(new DefaultTagsService_Factory_Impl(delegateFactory));
  }
}
