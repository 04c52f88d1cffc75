/*
 * Produces GlobalErrorHandler objects wired with a TaskExecutor, a SessionParamsStore and a
 * session identifier string. The providers are captured once, and each get() reads all three in
 * declaration order before calling newInstance().
 */
package org.gallarel.android.sdk.internal.network;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.auth.SessionParamsStore;
import org.gallarel.android.sdk.internal.task.TaskExecutor;

import provider.Provider2;

public final class GlobalErrorHandler_Factory implements Factory<GlobalErrorHandler> {
  private final Provider2<TaskExecutor> taskExecutorProvider;

  private final Provider2<SessionParamsStore> sessionParamsStoreProvider;

  /**
   * Typed only as String, so nothing here checks that the value is a session id or that it is
   * non-null; whatever the provider returns is passed straight through.
   */
  private final Provider2<String> sessionIdProvider;

  public GlobalErrorHandler_Factory(Provider2<TaskExecutor> taskExecutorProvider,
      Provider2<SessionParamsStore> sessionParamsStoreProvider,
      Provider2<String> sessionIdProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
    this.sessionParamsStoreProvider = sessionParamsStoreProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  @Override
  public GlobalErrorHandler get() {
    return newInstance(taskExecutorProvider.get(), sessionParamsStoreProvider.get(), sessionIdProvider.get());
  }

  public static GlobalErrorHandler_Factory create(
      Provider2<TaskExecutor> taskExecutorProvider,
      Provider2<SessionParamsStore> sessionParamsStoreProvider,
      Provider2<String> sessionIdProvider) {
    return new GlobalErrorHandler_Factory(taskExecutorProvider, sessionParamsStoreProvider, sessionIdProvider);
  }

  /**
   * Swapping the first two arguments would fail to compile because their types differ, but the
   * String parameter has no such guard.
   */
  public static GlobalErrorHandler newInstance(TaskExecutor taskExecutor,
      SessionParamsStore sessionParamsStore, String sessionId) {
    return new GlobalErrorHandler(taskExecutor, sessionParamsStore, sessionId);
  }
}
