/*
 * Builds DefaultLoadRoomMembersTask instances from ten injected providers. The constructor and the
 * static create only store the providers. Each get() call asks every provider for a value, in a
 * fixed order, and passes the values to newInstance, which hands them in the same order to the
 * task's constructor. Whether two tasks share a dependency depends on what each provider returns,
 * since nothing is cached here.
 */
package org.gallarel.android.sdk.internal.session.room.membership;

import app.inject.Factory;

import javax.inject.Provider;

import app.realm.e_2;

import org.gallarel.android.sdk.internal.crypto.CryptoSessionInfoProvider;
import org.gallarel.android.sdk.internal.crypto.DeviceListManager;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;
import org.gallarel.android.sdk.internal.session.room.RoomDataSource;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryUpdater;
import org.gallarel.android.sdk.internal.session.sync.SyncTokenStore;
import org.gallarel.android.sdk.internal.util.time.Clock;

public final class DefaultLoadRoomMembersTask_Factory implements Factory<DefaultLoadRoomMembersTask> {
    /**
     * Each provider field is final and set once in the constructor. None is checked for null, so a
     * null provider only fails later, when get() calls it.
     */
    private final Provider<RoomAPI> roomAPIProvider;

    /**
     * Supplies the e_2 value that newInstance passes as the task's monarchy argument.
     */
    private final Provider<e_2> monarchyProvider;

    private final Provider<RoomDataSource> roomDataSourceProvider;

    private final Provider<SyncTokenStore> syncTokenStoreProvider;

    private final Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider;

    private final Provider<RoomMemberEventHandler> roomMemberEventHandlerProvider;

    private final Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider;

    private final Provider<DeviceListManager> deviceListManagerProvider;

    private final Provider<GlobalErrorReceiver> globalErrorReceiverProvider;

    private final Provider<Clock> clockProvider;

    /**
     * Stores the providers without calling any of them, so no dependency is resolved until get()
     * runs.
     */
    public DefaultLoadRoomMembersTask_Factory(Provider<RoomAPI> roomAPIProvider,
            Provider<e_2> monarchyProvider,
            Provider<RoomDataSource> roomDataSourceProvider,
            Provider<SyncTokenStore> syncTokenStoreProvider,
            Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider,
            Provider<RoomMemberEventHandler> roomMemberEventHandlerProvider,
            Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
            Provider<DeviceListManager> deviceListManagerProvider,
            Provider<GlobalErrorReceiver> globalErrorReceiverProvider,
            Provider<Clock> clockProvider) {
        this.roomAPIProvider = roomAPIProvider;
        this.monarchyProvider = monarchyProvider;
        this.roomDataSourceProvider = roomDataSourceProvider;
        this.syncTokenStoreProvider = syncTokenStoreProvider;
        this.roomSummaryUpdaterProvider = roomSummaryUpdaterProvider;
        this.roomMemberEventHandlerProvider = roomMemberEventHandlerProvider;
        this.cryptoSessionInfoProvider = cryptoSessionInfoProvider;
        this.deviceListManagerProvider = deviceListManagerProvider;
        this.globalErrorReceiverProvider = globalErrorReceiverProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public DefaultLoadRoomMembersTask get() {
        // Every call queries all ten providers again and builds a new task. The argument order
        // must match newInstance's parameter list, which mirrors the task constructor.
        return newInstance(roomAPIProvider.get(), monarchyProvider.get(), roomDataSourceProvider.get(), syncTokenStoreProvider.get(), roomSummaryUpdaterProvider.get(), roomMemberEventHandlerProvider.get(), cryptoSessionInfoProvider.get(), deviceListManagerProvider.get(), globalErrorReceiverProvider.get(), clockProvider.get());
    }

    /**
     * Gives the same result as the constructor, with no extra checks or caching.
     */
    public static DefaultLoadRoomMembersTask_Factory create(Provider<RoomAPI> roomAPIProvider,
            Provider<e_2> monarchyProvider,
            Provider<RoomDataSource> roomDataSourceProvider,
            Provider<SyncTokenStore> syncTokenStoreProvider,
            Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider,
            Provider<RoomMemberEventHandler> roomMemberEventHandlerProvider,
            Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
            Provider<DeviceListManager> deviceListManagerProvider,
            Provider<GlobalErrorReceiver> globalErrorReceiverProvider,
            Provider<Clock> clockProvider) {
        return new DefaultLoadRoomMembersTask_Factory(roomAPIProvider, monarchyProvider, roomDataSourceProvider, syncTokenStoreProvider, roomSummaryUpdaterProvider, roomMemberEventHandlerProvider, cryptoSessionInfoProvider, deviceListManagerProvider, globalErrorReceiverProvider, clockProvider);
    }

    /**
     * Builds the task straight from values already resolved. get() uses it, and callers that hold
     * the dependencies can use it without any providers.
     */
    public static DefaultLoadRoomMembersTask newInstance(RoomAPI roomAPI,
            e_2 monarchy, RoomDataSource roomDataSource,
            SyncTokenStore syncTokenStore, RoomSummaryUpdater roomSummaryUpdater,
            RoomMemberEventHandler roomMemberEventHandler,
            CryptoSessionInfoProvider cryptoSessionInfoProvider,
            DeviceListManager deviceListManager, GlobalErrorReceiver globalErrorReceiver,
            Clock clock) {
        return new DefaultLoadRoomMembersTask(roomAPI, monarchy, roomDataSource, syncTokenStore, roomSummaryUpdater, roomMemberEventHandler, cryptoSessionInfoProvider, deviceListManager, globalErrorReceiver, clock);
    }
}
