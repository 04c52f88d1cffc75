/*
 * Assembles a DefaultSyncTask from sixteen providers stored at construction. They cover the sync
 * API, the user id, response handling, request state, the token and user stores, the session and
 * its listeners, sequencing and error reporting. The rest are a file directory, the initial sync
 * parser, the ephemeral store, a clock, and tasks for homeserver capabilities and the current
 * filter. The constructor and create only keep the providers, and nothing is resolved until get
 * asks every provider for one value and forwards the results to newInstance. newInstance can also
 * be called with ready-made objects, bypassing providers, so both paths must match the
 * DefaultSyncTask constructor's argument order.
 */
package org.gallarel.android.sdk.internal.session.sync;

import app.inject.Factory;

import java.io.File;

import org.gallarel.android.sdk.api.session.Session;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.SessionListeners;
import org.gallarel.android.sdk.internal.session.filter.GetCurrentFilterTask;
import org.gallarel.android.sdk.internal.session.homeserver.GetHomeServerCapabilitiesTask;
import org.gallarel.android.sdk.internal.session.sync.parsing.InitialSyncResponseParser;
import org.gallarel.android.sdk.internal.session.user.UserStore;
import org.gallarel.android.sdk.internal.util.time.Clock;

import provider.Provider2;

public final class DefaultSyncTask_Factory implements Factory<DefaultSyncTask> {
  private final Provider2<SyncAPI> syncAPIProvider;

  /**
   * This is the only String dependency, so any Provider2<String> type-checks here; the binding
   * must supply the user id and not some other string.
   */
  private final Provider2<String> userIdProvider;

  private final Provider2<SyncResponseHandler> syncResponseHandlerProvider;

  private final Provider2<SyncRequestStateTracker> syncRequestStateTrackerProvider;

  /**
   * SyncResponseHandler_Factory also takes a SyncTokenStore provider, so whether the task and the
   * handler see one store depends on the bindings, not on this class.
   */
  private final Provider2<SyncTokenStore> syncTokenStoreProvider;

  private final Provider2<UserStore> userStoreProvider;

  private final Provider2<Session> sessionProvider;

  private final Provider2<SessionListeners> sessionListenersProvider;

  private final Provider2<SyncTaskSequencer> syncTaskSequencerProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  /**
   * This is the only File dependency; nothing here checks that the value exists or is a directory
   * before it reaches DefaultSyncTask.
   */
  private final Provider2<File> fileDirectoryProvider;

  private final Provider2<InitialSyncResponseParser> syncResponseParserProvider;

  private final Provider2<RoomSyncEphemeralTemporaryStore> roomSyncEphemeralTemporaryStoreProvider;

  private final Provider2<Clock> clockProvider;

  private final Provider2<GetHomeServerCapabilitiesTask> getHomeServerCapabilitiesTaskProvider;

  private final Provider2<GetCurrentFilterTask> getCurrentFilterTaskProvider;

  /**
   * Only assigns fields, so building the factory creates no dependencies; a null provider is not
   * noticed until get dereferences it and throws a NullPointerException.
   */
  public DefaultSyncTask_Factory(Provider2<SyncAPI> syncAPIProvider,
      Provider2<String> userIdProvider, Provider2<SyncResponseHandler> syncResponseHandlerProvider,
      Provider2<SyncRequestStateTracker> syncRequestStateTrackerProvider,
      Provider2<SyncTokenStore> syncTokenStoreProvider, Provider2<UserStore> userStoreProvider,
      Provider2<Session> sessionProvider, Provider2<SessionListeners> sessionListenersProvider,
      Provider2<SyncTaskSequencer> syncTaskSequencerProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<File> fileDirectoryProvider,
      Provider2<InitialSyncResponseParser> syncResponseParserProvider,
      Provider2<RoomSyncEphemeralTemporaryStore> roomSyncEphemeralTemporaryStoreProvider,
      Provider2<Clock> clockProvider,
      Provider2<GetHomeServerCapabilitiesTask> getHomeServerCapabilitiesTaskProvider,
      Provider2<GetCurrentFilterTask> getCurrentFilterTaskProvider) {
    this.syncAPIProvider = syncAPIProvider;
    this.userIdProvider = userIdProvider;
    this.syncResponseHandlerProvider = syncResponseHandlerProvider;
    this.syncRequestStateTrackerProvider = syncRequestStateTrackerProvider;
    this.syncTokenStoreProvider = syncTokenStoreProvider;
    this.userStoreProvider = userStoreProvider;
    this.sessionProvider = sessionProvider;
    this.sessionListenersProvider = sessionListenersProvider;
    this.syncTaskSequencerProvider = syncTaskSequencerProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    this.fileDirectoryProvider = fileDirectoryProvider;
    this.syncResponseParserProvider = syncResponseParserProvider;
    this.roomSyncEphemeralTemporaryStoreProvider = roomSyncEphemeralTemporaryStoreProvider;
    this.clockProvider = clockProvider;
    this.getHomeServerCapabilitiesTaskProvider = getHomeServerCapabilitiesTaskProvider;
    this.getCurrentFilterTaskProvider = getCurrentFilterTaskProvider;
  }

  @Override
  public DefaultSyncTask get() {
    // Java evaluates these arguments left to right, so providers are queried in parameter order;
    // if one throws, the later ones are never called and no DefaultSyncTask is built. Every call
    // repeats all sixteen lookups.
    return newInstance(syncAPIProvider.get(), userIdProvider.get(),
        syncResponseHandlerProvider.get(), syncRequestStateTrackerProvider.get(),
        syncTokenStoreProvider.get(), userStoreProvider.get(), sessionProvider.get(),
        sessionListenersProvider.get(), syncTaskSequencerProvider.get(),
        globalErrorReceiverProvider.get(), fileDirectoryProvider.get(),
        syncResponseParserProvider.get(), roomSyncEphemeralTemporaryStoreProvider.get(),
        clockProvider.get(), getHomeServerCapabilitiesTaskProvider.get(),
        getCurrentFilterTaskProvider.get());
  }

  /**
   * Forwards straight to the constructor with no checks or caching, so two calls give two separate
   * factories over the same providers.
   */
  public static DefaultSyncTask_Factory create(Provider2<SyncAPI> syncAPIProvider,
      Provider2<String> userIdProvider, Provider2<SyncResponseHandler> syncResponseHandlerProvider,
      Provider2<SyncRequestStateTracker> syncRequestStateTrackerProvider,
      Provider2<SyncTokenStore> syncTokenStoreProvider, Provider2<UserStore> userStoreProvider,
      Provider2<Session> sessionProvider, Provider2<SessionListeners> sessionListenersProvider,
      Provider2<SyncTaskSequencer> syncTaskSequencerProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<File> fileDirectoryProvider,
      Provider2<InitialSyncResponseParser> syncResponseParserProvider,
      Provider2<RoomSyncEphemeralTemporaryStore> roomSyncEphemeralTemporaryStoreProvider,
      Provider2<Clock> clockProvider,
      Provider2<GetHomeServerCapabilitiesTask> getHomeServerCapabilitiesTaskProvider,
      Provider2<GetCurrentFilterTask> getCurrentFilterTaskProvider) {
    return new DefaultSyncTask_Factory(syncAPIProvider, userIdProvider, syncResponseHandlerProvider, syncRequestStateTrackerProvider, syncTokenStoreProvider, userStoreProvider, sessionProvider, sessionListenersProvider, syncTaskSequencerProvider, globalErrorReceiverProvider, fileDirectoryProvider, syncResponseParserProvider, roomSyncEphemeralTemporaryStoreProvider, clockProvider, getHomeServerCapabilitiesTaskProvider, getCurrentFilterTaskProvider);
  }

  /**
   * Used by get and callable on its own with already-built objects; arguments go positionally to
   * the DefaultSyncTask constructor, so adding or reordering a dependency means updating this
   * signature, get, create, the constructor and the fields together.
   */
  public static DefaultSyncTask newInstance(SyncAPI syncAPI, String userId,
      SyncResponseHandler syncResponseHandler, SyncRequestStateTracker syncRequestStateTracker,
      SyncTokenStore syncTokenStore, UserStore userStore, Session session,
      SessionListeners sessionListeners, SyncTaskSequencer syncTaskSequencer,
      GlobalErrorReceiver globalErrorReceiver, File fileDirectory,
      InitialSyncResponseParser syncResponseParser,
      RoomSyncEphemeralTemporaryStore roomSyncEphemeralTemporaryStore, Clock clock,
      GetHomeServerCapabilitiesTask getHomeServerCapabilitiesTask,
      GetCurrentFilterTask getCurrentFilterTask) {
    return new DefaultSyncTask(syncAPI, userId, syncResponseHandler, syncRequestStateTracker, syncTokenStore, userStore, session, sessionListeners, syncTaskSequencer, globalErrorReceiver, fileDirectory, syncResponseParser, roomSyncEphemeralTemporaryStore, clock, getHomeServerCapabilitiesTask, getCurrentFilterTask);
  }
}
