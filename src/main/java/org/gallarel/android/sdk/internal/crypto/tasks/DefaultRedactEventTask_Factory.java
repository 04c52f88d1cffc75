/*
 * Builds DefaultRedactEventTask objects from a RoomAPI, a GlobalErrorReceiver and a
 * HomeServerCapabilitiesDataSource. The factory stores the three providers. Every get() resolves
 * all three and passes them to newInstance, which calls the task constructor.
 */
package org.gallarel.android.sdk.internal.crypto.tasks;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.homeserver.HomeServerCapabilitiesDataSource;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;

import provider.Provider;

public final class DefaultRedactEventTask_Factory implements Factory<DefaultRedactEventTask> {
  private final Provider<GlobalErrorReceiver> globalErrorReceiverProvider;

  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<HomeServerCapabilitiesDataSource> homeServerCapabilitiesDataSourceProvider;

  /**
   * RoomAPI comes first in the parameter list even though its field is declared second. create(),
   * get() and newInstance all keep this roomAPI, error receiver, capabilities order.
   */
  public DefaultRedactEventTask_Factory(Provider<RoomAPI> roomAPIProvider,
                                        Provider<GlobalErrorReceiver> globalErrorReceiverProvider,
                                        Provider<HomeServerCapabilitiesDataSource> homeServerCapabilitiesDataSourceProvider) {
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    this.roomAPIProvider = roomAPIProvider;
    this.homeServerCapabilitiesDataSourceProvider = homeServerCapabilitiesDataSourceProvider;
  }

  @Override
  public DefaultRedactEventTask get() {
    // All three providers are resolved on every call, and the values are passed positionally, so
    // the argument order here must stay in step with newInstance.
    return newInstance(roomAPIProvider.get(), globalErrorReceiverProvider.get(), homeServerCapabilitiesDataSourceProvider.get());
  }

  public static DefaultRedactEventTask_Factory create(Provider<RoomAPI> roomAPIProvider,
                                                      Provider<GlobalErrorReceiver> globalErrorReceiverProvider,
                                                      Provider<HomeServerCapabilitiesDataSource> homeServerCapabilitiesDataSourceProvider) {
    return new DefaultRedactEventTask_Factory(roomAPIProvider, globalErrorReceiverProvider, homeServerCapabilitiesDataSourceProvider);
  }

  /**
   * Builds a task straight from ready dependencies; no provider is involved.
   */
  public static DefaultRedactEventTask newInstance(RoomAPI roomAPI,
                                                   GlobalErrorReceiver globalErrorReceiver,
                                                   HomeServerCapabilitiesDataSource homeServerCapabilitiesDataSource) {
    return new DefaultRedactEventTask(roomAPI, globalErrorReceiver, homeServerCapabilitiesDataSource);
  }
}
