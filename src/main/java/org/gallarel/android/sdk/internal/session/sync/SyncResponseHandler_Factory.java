/*
 * Builds a SyncResponseHandler from fourteen providers covering database writes, the session id
 * and manager, listeners, and handlers for rooms, account data, crypto, presence and
 * post-treatment aggregation. The rest are the crypto service, the sync token store, push
 * processing and rules, and the configuration. Construction and create only store the providers.
 * get resolves all of them in parameter order and hands the values to newInstance, which forwards
 * them positionally to the SyncResponseHandler constructor. Any change to the handler's
 * dependencies has to be mirrored in the fields, the constructor, create, get and newInstance.
 */
package org.gallarel.android.sdk.internal.session.sync;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.api.MatrixConfiguration;
import org.gallarel.android.sdk.api.session.pushrules.PushRuleService;
import org.gallarel.android.sdk.internal.SessionManager;
import org.gallarel.android.sdk.internal.crypto.DefaultCryptoService;
import org.gallarel.android.sdk.internal.session.SessionListeners;
import org.gallarel.android.sdk.internal.session.pushrules.ProcessEventForPushTask;
import org.gallarel.android.sdk.internal.session.sync.handler.CryptoSyncHandler;
import org.gallarel.android.sdk.internal.session.sync.handler.PresenceSyncHandler;
import org.gallarel.android.sdk.internal.session.sync.handler.SyncResponsePostTreatmentAggregatorHandler;
import org.gallarel.android.sdk.internal.session.sync.handler.UserAccountDataSyncHandler;
import org.gallarel.android.sdk.internal.session.sync.handler.room.RoomSyncHandler;

import provider.Provider2;

public final class SyncResponseHandler_Factory implements Factory<SyncResponseHandler> {
  /**
   * Supplies the DatabaseWriteScheduler passed to the handler; SyncTokenStore_Factory takes a
   * provider of the same type, so whether both objects share one scheduler depends on what the
   * providers return.
   */
  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  /**
   * This is the only String dependency, so the type system cannot tell a session-id provider from
   * any other string provider; the binding must be the right one.
   */
  private final Provider2<String> sessionIdProvider;

  private final Provider2<SessionManager> sessionManagerProvider;

  private final Provider2<SessionListeners> sessionListenersProvider;

  private final Provider2<RoomSyncHandler> roomSyncHandlerProvider;

  private final Provider2<UserAccountDataSyncHandler> userAccountDataSyncHandlerProvider;

  private final Provider2<CryptoSyncHandler> cryptoSyncHandlerProvider;

  private final Provider2<SyncResponsePostTreatmentAggregatorHandler> aggregatorHandlerProvider;

  /**
   * The field has no wildcard and Java generics are invariant, so only a Provider2 of exactly
   * DefaultCryptoService fits, not one of a supertype.
   */
  private final Provider2<DefaultCryptoService> cryptoServiceProvider;

  private final Provider2<SyncTokenStore> tokenStoreProvider;

  private final Provider2<ProcessEventForPushTask> processEventForPushTaskProvider;

  private final Provider2<PushRuleService> pushRuleServiceProvider;

  private final Provider2<PresenceSyncHandler> presenceSyncHandlerProvider;

  private final Provider2<MatrixConfiguration> matrixConfigurationProvider;

  /**
   * Only assigns fields; no provider is called or checked for null, so a missing binding surfaces
   * later as a NullPointerException inside get.
   */
  public SyncResponseHandler_Factory(Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<String> sessionIdProvider, Provider2<SessionManager> sessionManagerProvider,
      Provider2<SessionListeners> sessionListenersProvider,
      Provider2<RoomSyncHandler> roomSyncHandlerProvider,
      Provider2<UserAccountDataSyncHandler> userAccountDataSyncHandlerProvider,
      Provider2<CryptoSyncHandler> cryptoSyncHandlerProvider,
      Provider2<SyncResponsePostTreatmentAggregatorHandler> aggregatorHandlerProvider,
      Provider2<DefaultCryptoService> cryptoServiceProvider,
      Provider2<SyncTokenStore> tokenStoreProvider,
      Provider2<ProcessEventForPushTask> processEventForPushTaskProvider,
      Provider2<PushRuleService> pushRuleServiceProvider,
      Provider2<PresenceSyncHandler> presenceSyncHandlerProvider,
      Provider2<MatrixConfiguration> matrixConfigurationProvider) {
    this.monarchyProvider = monarchyProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionListenersProvider = sessionListenersProvider;
    this.roomSyncHandlerProvider = roomSyncHandlerProvider;
    this.userAccountDataSyncHandlerProvider = userAccountDataSyncHandlerProvider;
    this.cryptoSyncHandlerProvider = cryptoSyncHandlerProvider;
    this.aggregatorHandlerProvider = aggregatorHandlerProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.processEventForPushTaskProvider = processEventForPushTaskProvider;
    this.pushRuleServiceProvider = pushRuleServiceProvider;
    this.presenceSyncHandlerProvider = presenceSyncHandlerProvider;
    this.matrixConfigurationProvider = matrixConfigurationProvider;
  }

  @Override
  public SyncResponseHandler get() {
    // Resolves all fourteen providers left to right on every call; a provider that throws stops
    // the remaining lookups, and no handler is created.
    return newInstance(monarchyProvider.get(), sessionIdProvider.get(), sessionManagerProvider.get(), sessionListenersProvider.get(), roomSyncHandlerProvider.get(), userAccountDataSyncHandlerProvider.get(), cryptoSyncHandlerProvider.get(), aggregatorHandlerProvider.get(), cryptoServiceProvider.get(), tokenStoreProvider.get(), processEventForPushTaskProvider.get(), pushRuleServiceProvider.get(), presenceSyncHandlerProvider.get(), matrixConfigurationProvider.get());
  }

  /**
   * Adds nothing to the constructor, so each call returns a distinct factory over the given
   * providers.
   */
  public static SyncResponseHandler_Factory create(Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<String> sessionIdProvider, Provider2<SessionManager> sessionManagerProvider,
      Provider2<SessionListeners> sessionListenersProvider,
      Provider2<RoomSyncHandler> roomSyncHandlerProvider,
      Provider2<UserAccountDataSyncHandler> userAccountDataSyncHandlerProvider,
      Provider2<CryptoSyncHandler> cryptoSyncHandlerProvider,
      Provider2<SyncResponsePostTreatmentAggregatorHandler> aggregatorHandlerProvider,
      Provider2<DefaultCryptoService> cryptoServiceProvider,
      Provider2<SyncTokenStore> tokenStoreProvider,
      Provider2<ProcessEventForPushTask> processEventForPushTaskProvider,
      Provider2<PushRuleService> pushRuleServiceProvider,
      Provider2<PresenceSyncHandler> presenceSyncHandlerProvider,
      Provider2<MatrixConfiguration> matrixConfigurationProvider) {
    return new SyncResponseHandler_Factory(monarchyProvider, sessionIdProvider, sessionManagerProvider, sessionListenersProvider, roomSyncHandlerProvider, userAccountDataSyncHandlerProvider, cryptoSyncHandlerProvider, aggregatorHandlerProvider, cryptoServiceProvider, tokenStoreProvider, processEventForPushTaskProvider, pushRuleServiceProvider, presenceSyncHandlerProvider, matrixConfigurationProvider);
  }

  /**
   * Direct route for callers that already hold the dependencies; the parameter order must stay
   * identical to the SyncResponseHandler constructor and to the order get uses.
   */
  public static SyncResponseHandler newInstance(DatabaseWriteScheduler monarchy, String sessionId,
      SessionManager sessionManager, SessionListeners sessionListeners,
      RoomSyncHandler roomSyncHandler, UserAccountDataSyncHandler userAccountDataSyncHandler,
      CryptoSyncHandler cryptoSyncHandler,
      SyncResponsePostTreatmentAggregatorHandler aggregatorHandler,
      DefaultCryptoService cryptoService, SyncTokenStore tokenStore,
      ProcessEventForPushTask processEventForPushTask, PushRuleService pushRuleService,
      PresenceSyncHandler presenceSyncHandler, MatrixConfiguration matrixConfiguration) {
    return new SyncResponseHandler(monarchy, sessionId, sessionManager, sessionListeners, roomSyncHandler, userAccountDataSyncHandler, cryptoSyncHandler, aggregatorHandler, cryptoService, tokenStore, processEventForPushTask, pushRuleService, presenceSyncHandler, matrixConfiguration);
  }
}
