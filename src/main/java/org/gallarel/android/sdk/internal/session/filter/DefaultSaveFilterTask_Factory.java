/*
 * Produces DefaultSaveFilterTask objects from a user ID, the filter API, a filter repository and a
 * global error receiver, each taken from its own provider. create stores the four providers. get
 * reads them in constructor order on every call, and newInstance builds a new task from the
 * values.
 */
package org.gallarel.android.sdk.internal.session.filter;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider2;

public final class DefaultSaveFilterTask_Factory implements Factory<DefaultSaveFilterTask> {
  /**
   * Provides a plain String, so the user ID comes from whatever String binding the caller wires
   * in. Its value is read anew on each get.
   */
  private final Provider2<String> userIdProvider;

  private final Provider2<FilterApi> filterAPIProvider;

  private final Provider2<FilterRepository> filterRepositoryProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultSaveFilterTask_Factory(Provider2<String> userIdProvider,
      Provider2<FilterApi> filterAPIProvider, Provider2<FilterRepository> filterRepositoryProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.userIdProvider = userIdProvider;
    this.filterAPIProvider = filterAPIProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultSaveFilterTask get() {
    return newInstance(userIdProvider.get(), filterAPIProvider.get(), filterRepositoryProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultSaveFilterTask_Factory create(Provider2<String> userIdProvider,
      Provider2<FilterApi> filterAPIProvider, Provider2<FilterRepository> filterRepositoryProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultSaveFilterTask_Factory(userIdProvider, filterAPIProvider, filterRepositoryProvider, globalErrorReceiverProvider);
  }

  /**
   * Static path for callers that already hold the four values; it skips the providers entirely.
   */
  public static DefaultSaveFilterTask newInstance(String userId, FilterApi filterApi,
      FilterRepository filterRepository, GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultSaveFilterTask(userId, filterApi, filterRepository, globalErrorReceiver);
  }
}
