/*
 * Produces DefaultFetchEditHistoryTask objects from four providers: the room API, a global error
 * receiver, a crypto session info provider and a timeline event data source. get resolves them in
 * that order and forwards them to newInstance, which calls the constructor; create mirrors the
 * constructor for static use.
 */
package org.gallarel.android.sdk.internal.session.room.relation;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.CryptoSessionInfoProvider;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;
import org.gallarel.android.sdk.internal.session.room.timeline.TimelineEventDataSource;

import provider.Provider2;

public final class DefaultFetchEditHistoryTask_Factory implements Factory<DefaultFetchEditHistoryTask> {
  private final Provider2<RoomAPI> roomAPIProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  /**
   * Named without the Provider suffix the other fields carry, yet it is still a Provider2 whose
   * get yields a CryptoSessionInfoProvider.
   */
  private final Provider2<CryptoSessionInfoProvider> cryptoSessionInfoProvider;

  private final Provider2<TimelineEventDataSource> eventDataSourceProvider;

  public DefaultFetchEditHistoryTask_Factory(Provider2<RoomAPI> roomAPIProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
      Provider2<TimelineEventDataSource> eventDataSourceProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    this.cryptoSessionInfoProvider = cryptoSessionInfoProvider;
    this.eventDataSourceProvider = eventDataSourceProvider;
  }

  @Override
  public DefaultFetchEditHistoryTask get() {
    // Every call resolves all four providers again, so repeated calls share dependencies only when
    // the providers return the same objects.
    return newInstance(roomAPIProvider.get(), globalErrorReceiverProvider.get(), cryptoSessionInfoProvider.get(), eventDataSourceProvider.get());
  }

  public static DefaultFetchEditHistoryTask_Factory create(Provider2<RoomAPI> roomAPIProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
      Provider2<TimelineEventDataSource> eventDataSourceProvider) {
    return new DefaultFetchEditHistoryTask_Factory(roomAPIProvider, globalErrorReceiverProvider, cryptoSessionInfoProvider, eventDataSourceProvider);
  }

  /**
   * Takes resolved values directly; the order mirrors the DefaultFetchEditHistoryTask constructor.
   */
  public static DefaultFetchEditHistoryTask newInstance(RoomAPI roomAPI,
      GlobalErrorReceiver globalErrorReceiver, CryptoSessionInfoProvider cryptoSessionInfoProvider,
      TimelineEventDataSource eventDataSource) {
    return new DefaultFetchEditHistoryTask(roomAPI, globalErrorReceiver, cryptoSessionInfoProvider, eventDataSource);
  }
}
