/*
 * Implements DefaultTypingService.Factory by passing each create call, with the caller's room id,
 * to the wrapped DefaultTypingService_Factory.
 */
package org.gallarel.android.sdk.internal.session.room.typing;

import app.inject.d_2;

import tg.a_2;

public final class DefaultTypingService_Factory_Impl implements DefaultTypingService.Factory {
  private final DefaultTypingService_Factory delegateFactory;

  public DefaultTypingService_Factory_Impl(DefaultTypingService_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DefaultTypingService create(String roomId) {
    return delegateFactory.get(roomId);
  }

  /**
   * d_2.a wraps the implementation as a provider, so it can be injected wherever a provider of the
   * factory is needed.
   */
  public static a_2<DefaultTypingService.Factory> create(
      DefaultTypingService_Factory delegateFactory) {
    return d_2.a(new DefaultTypingService_Factory_Impl(delegateFactory));
  }
}
