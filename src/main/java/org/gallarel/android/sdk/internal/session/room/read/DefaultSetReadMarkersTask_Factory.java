/*
 * Builds DefaultSetReadMarkersTask objects from eight stored providers: the room API, database
 * write scheduling, fully-read and read-receipt handlers, the user id, global error reporting, a
 * clock and home server capabilities. The constructor and the static create only store the
 * providers. Nothing is fetched until get, which asks each provider once per call in a fixed order
 * and passes the values to newInstance. newInstance is the single place that calls the task
 * constructor. A change to that constructor's parameters must therefore be mirrored in
 * newInstance, in get and in both provider-taking signatures.
 */
package org.gallarel.android.sdk.internal.session.room.read;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.api.session.homeserver.HomeServerCapabilitiesService;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;
import org.gallarel.android.sdk.internal.session.sync.handler.room.ReadReceiptHandler;
import org.gallarel.android.sdk.internal.session.sync.handler.room.RoomFullyReadHandler;
import org.gallarel.android.sdk.internal.util.time.Clock;

import provider.Provider2;

public final class DefaultSetReadMarkersTask_Factory implements Factory<DefaultSetReadMarkersTask> {
  private final Provider2<RoomAPI> roomAPIProvider;

  private final Provider2<DatabaseWriteScheduler> databaseWriteSchedulerProvider;

  private final Provider2<RoomFullyReadHandler> roomFullyReadHandlerProvider;

  private final Provider2<ReadReceiptHandler> readReceiptHandlerProvider;

  /**
   * Plain String provider for the user id; the type does not tell it apart from other strings, so
   * the binding decides which value arrives.
   */
  private final Provider2<String> userIdProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  private final Provider2<Clock> clockProvider;

  private final Provider2<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider;

  public DefaultSetReadMarkersTask_Factory(Provider2<RoomAPI> roomAPIProvider,
      Provider2<DatabaseWriteScheduler> databaseWriteSchedulerProvider,
      Provider2<RoomFullyReadHandler> roomFullyReadHandlerProvider,
      Provider2<ReadReceiptHandler> readReceiptHandlerProvider,
      Provider2<String> userIdProvider, Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<Clock> clockProvider,
      Provider2<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.databaseWriteSchedulerProvider = databaseWriteSchedulerProvider;
    this.roomFullyReadHandlerProvider = roomFullyReadHandlerProvider;
    this.readReceiptHandlerProvider = readReceiptHandlerProvider;
    this.userIdProvider = userIdProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    this.clockProvider = clockProvider;
    this.homeServerCapabilitiesServiceProvider = homeServerCapabilitiesServiceProvider;
  }

  @Override
  public DefaultSetReadMarkersTask get() {
    // Providers are queried left to right in constructor order, so a provider that throws stops
    // construction before later ones are asked. Each call may yield new dependency instances,
    // depending on each provider.
    return newInstance(roomAPIProvider.get(), databaseWriteSchedulerProvider.get(), roomFullyReadHandlerProvider.get(), readReceiptHandlerProvider.get(), userIdProvider.get(), globalErrorReceiverProvider.get(), clockProvider.get(), homeServerCapabilitiesServiceProvider.get());
  }

  public static DefaultSetReadMarkersTask_Factory create(Provider2<RoomAPI> roomAPIProvider,
      Provider2<DatabaseWriteScheduler> databaseWriteSchedulerProvider,
      Provider2<RoomFullyReadHandler> roomFullyReadHandlerProvider,
      Provider2<ReadReceiptHandler> readReceiptHandlerProvider,
      Provider2<String> userIdProvider, Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<Clock> clockProvider,
      Provider2<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider) {
    return new DefaultSetReadMarkersTask_Factory(roomAPIProvider, databaseWriteSchedulerProvider, roomFullyReadHandlerProvider, readReceiptHandlerProvider, userIdProvider, globalErrorReceiverProvider, clockProvider, homeServerCapabilitiesServiceProvider);
  }

  /**
   * Builds the task straight from ready values, for callers that bypass providers; parameter order
   * here must stay identical to the DefaultSetReadMarkersTask constructor.
   */
  public static DefaultSetReadMarkersTask newInstance(RoomAPI roomAPI,
      DatabaseWriteScheduler databaseWriteScheduler, RoomFullyReadHandler roomFullyReadHandler,
      ReadReceiptHandler readReceiptHandler, String userId,
      GlobalErrorReceiver globalErrorReceiver, Clock clock,
      HomeServerCapabilitiesService homeServerCapabilitiesService) {
    return new DefaultSetReadMarkersTask(roomAPI, databaseWriteScheduler, roomFullyReadHandler, readReceiptHandler, userId, globalErrorReceiver, clock, homeServerCapabilitiesService);
  }
}
