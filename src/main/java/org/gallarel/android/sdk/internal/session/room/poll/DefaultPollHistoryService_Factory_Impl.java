/*
 * Adapts DefaultPollHistoryService_Factory to the DefaultPollHistoryService.Factory interface by
 * forwarding create to the delegate's get with the same room id and timeline service.
 */
package org.gallarel.android.sdk.internal.session.room.poll;

import app.inject.InstanceFactory;

import org.gallarel.android.sdk.api.session.room.timeline.TimelineService;

import javax.inject.Provider;

public final class DefaultPollHistoryService_Factory_Impl implements
    DefaultPollHistoryService.Factory {
  private final DefaultPollHistoryService_Factory delegateFactory;

  public DefaultPollHistoryService_Factory_Impl(DefaultPollHistoryService_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DefaultPollHistoryService create(String roomId, TimelineService timelineService) {
    return delegateFactory.get(roomId, timelineService);
  }

  public static Provider<DefaultPollHistoryService.Factory> create(
      DefaultPollHistoryService_Factory delegateFactory) {
    // One adapter is built here and passed to InstanceFactory.create. Each create call on that
    // adapter still goes through delegateFactory.get, so it builds a new service.
    return InstanceFactory.create(new DefaultPollHistoryService_Factory_Impl(delegateFactory));
  }
}
