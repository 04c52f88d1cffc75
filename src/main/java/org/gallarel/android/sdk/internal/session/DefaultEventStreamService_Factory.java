/*
 * Builds DefaultEventStreamService objects from a stored source of StreamEventsManager. The static
 * create method wraps that source in a factory; each get call fetches a StreamEventsManager from
 * it and passes it to newInstance.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.c_2;

import tg.a_2;

public final class DefaultEventStreamService_Factory implements c_2<DefaultEventStreamService> {
  private final a_2<StreamEventsManager> streamEventsManagerProvider;

  public DefaultEventStreamService_Factory(
      a_2<StreamEventsManager> streamEventsManagerProvider) {
    this.streamEventsManagerProvider = streamEventsManagerProvider;
  }

  @Override
  public DefaultEventStreamService get() {
    // The manager is fetched again on every call and a new service is built each time, since this
    // class caches nothing.
    return newInstance(streamEventsManagerProvider.get());
  }

  public static DefaultEventStreamService_Factory create(
      a_2<StreamEventsManager> streamEventsManagerProvider) {
    return new DefaultEventStreamService_Factory(streamEventsManagerProvider);
  }

  public static DefaultEventStreamService newInstance(StreamEventsManager streamEventsManager) {
    return new DefaultEventStreamService(streamEventsManager);
  }
}
