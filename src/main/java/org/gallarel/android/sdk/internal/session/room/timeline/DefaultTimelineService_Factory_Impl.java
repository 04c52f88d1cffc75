/*
 * Adapts DefaultTimelineService_Factory to the DefaultTimelineService.Factory interface, turning
 * create(roomId) into a call to the delegate's get(roomId).
 */
package org.gallarel.android.sdk.internal.session.room.timeline;

import app.inject.d_2;
import tg.a_2;

public final class DefaultTimelineService_Factory_Impl implements DefaultTimelineService.Factory {
  private final DefaultTimelineService_Factory delegateFactory;

  public DefaultTimelineService_Factory_Impl(DefaultTimelineService_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DefaultTimelineService create(String roomId) {
    // Adds no caching, so every create() call yields a new service for the given room.
    return delegateFactory.get(roomId);
  }

  public static a_2<DefaultTimelineService.Factory> create(
      DefaultTimelineService_Factory delegateFactory) {
    // Wraps a new adapter with d_2.a and returns the result typed as a supplier of the interface.
    return d_2.a(new DefaultTimelineService_Factory_Impl(delegateFactory));
  }
}
