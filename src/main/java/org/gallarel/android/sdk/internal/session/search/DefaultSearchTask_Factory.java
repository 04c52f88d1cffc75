/*
 * Builds DefaultSearchTask objects from a SearchAPI, a GlobalErrorReceiver and a
 * RealmSessionProvider. get reads each of the three stored providers in turn and hands the values
 * to newInstance, which calls the task constructor. create only stores the providers, so no
 * dependency is resolved until get runs.
 */
package org.gallarel.android.sdk.internal.session.search;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.database.RealmSessionProvider;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider2;

public final class DefaultSearchTask_Factory implements Factory<DefaultSearchTask> {
  private final Provider2<SearchAPI> searchAPIProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  /**
   * Named without the Provider suffix used by the other fields, but it holds a provider of
   * RealmSessionProvider. get must call get on it to obtain the session provider itself.
   */
  private final Provider2<RealmSessionProvider> realmSessionProvider;

  public DefaultSearchTask_Factory(Provider2<SearchAPI> searchAPIProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<RealmSessionProvider> realmSessionProvider) {
    this.searchAPIProvider = searchAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    this.realmSessionProvider = realmSessionProvider;
  }

  @Override
  public DefaultSearchTask get() {
    // Values are fetched fresh from the providers on each call, in constructor order: API, error
    // receiver, then session provider.
    return newInstance(searchAPIProvider.get(), globalErrorReceiverProvider.get(), realmSessionProvider.get());
  }

  public static DefaultSearchTask_Factory create(Provider2<SearchAPI> searchAPIProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<RealmSessionProvider> realmSessionProvider) {
    return new DefaultSearchTask_Factory(searchAPIProvider, globalErrorReceiverProvider, realmSessionProvider);
  }

  public static DefaultSearchTask newInstance(SearchAPI searchAPI,
      GlobalErrorReceiver globalErrorReceiver, RealmSessionProvider realmSessionProvider) {
    return new DefaultSearchTask(searchAPI, globalErrorReceiver, realmSessionProvider);
  }
}
