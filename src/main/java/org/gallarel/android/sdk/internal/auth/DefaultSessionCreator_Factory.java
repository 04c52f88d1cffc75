/*
 * Creates DefaultSessionCreator objects from four a_2 fields: the SessionParamsStore,
 * SessionManager, PendingSessionStore and SessionParamsCreator. get() fetches all four at call
 * time in constructor order, and newInstance() passes them straight to the DefaultSessionCreator
 * constructor. SessionParamsStore, SessionManager and PendingSessionStore are also inputs of
 * DefaultAuthenticationService_Factory, and SessionManager_Factory builds SessionManager from a
 * SessionParamsStore as well.
 */
package org.gallarel.android.sdk.internal.auth;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.SessionManager;

import tg.a_2;

public final class DefaultSessionCreator_Factory implements c_2<DefaultSessionCreator> {
  private final a_2<SessionParamsStore> sessionParamsStoreProvider;

  private final a_2<SessionManager> sessionManagerProvider;

  private final a_2<PendingSessionStore> pendingSessionStoreProvider;

  private final a_2<SessionParamsCreator> sessionParamsCreatorProvider;

  public DefaultSessionCreator_Factory(a_2<SessionParamsStore> sessionParamsStoreProvider,
      a_2<SessionManager> sessionManagerProvider,
      a_2<PendingSessionStore> pendingSessionStoreProvider,
      a_2<SessionParamsCreator> sessionParamsCreatorProvider) {
    this.sessionParamsStoreProvider = sessionParamsStoreProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.pendingSessionStoreProvider = pendingSessionStoreProvider;
    this.sessionParamsCreatorProvider = sessionParamsCreatorProvider;
  }

  @Override
  public DefaultSessionCreator get() {
    // Each call creates a new DefaultSessionCreator. Whether the four values are shared between
    // calls depends only on what the fields passed to create() return.
    return newInstance(sessionParamsStoreProvider.get(), sessionManagerProvider.get(), pendingSessionStoreProvider.get(), sessionParamsCreatorProvider.get());
  }

  public static DefaultSessionCreator_Factory create(
      a_2<SessionParamsStore> sessionParamsStoreProvider,
      a_2<SessionManager> sessionManagerProvider,
      a_2<PendingSessionStore> pendingSessionStoreProvider,
      a_2<SessionParamsCreator> sessionParamsCreatorProvider) {
    return new DefaultSessionCreator_Factory(sessionParamsStoreProvider, sessionManagerProvider, pendingSessionStoreProvider, sessionParamsCreatorProvider);
  }

  /**
   * Static path for callers that already hold all four values; it forwards them positionally, with
   * no checks.
   */
  public static DefaultSessionCreator newInstance(SessionParamsStore sessionParamsStore,
      SessionManager sessionManager, PendingSessionStore pendingSessionStore,
      SessionParamsCreator sessionParamsCreator) {
    return new DefaultSessionCreator(sessionParamsStore, sessionManager, pendingSessionStore, sessionParamsCreator);
  }
}
