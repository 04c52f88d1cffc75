/*
 * Exposes DefaultDraftService_Factory through the DefaultDraftService.Factory interface, so a room
 * id alone is enough to get a draft service.
 */
package org.gallarel.android.sdk.internal.session.room.draft;

import app.inject.d_2;

import tg.a_2;

public final class DefaultDraftService_Factory_Impl implements DefaultDraftService.Factory {
  private final DefaultDraftService_Factory delegateFactory;

  public DefaultDraftService_Factory_Impl(DefaultDraftService_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DefaultDraftService create(String roomId) {
    return delegateFactory.get(roomId);
  }

  /**
   * Passes the new adapter to d_2.a and returns the result as an a_2 of the interface type.
   */
  public static a_2<DefaultDraftService.Factory> create(
      DefaultDraftService_Factory delegateFactory) {
    return d_2.a(new DefaultDraftService_Factory_Impl(delegateFactory));
  }
}
