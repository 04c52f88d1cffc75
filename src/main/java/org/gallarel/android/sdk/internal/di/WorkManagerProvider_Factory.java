/*
 * Constructs WorkManagerProvider objects through their constructor instead of a module method, so
 * no not-null check is needed: the result of new is never null. get() reads a Context, a session
 * id String, the coroutine dispatchers and a CoroutineScope from four providers and passes them to
 * newInstance. Each create() call gives a separate factory bound to the given providers, and each
 * get() builds a new WorkManagerProvider.
 */
package org.gallarel.android.sdk.internal.di;

import app.inject.Factory;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;

import provider.Provider;

public final class WorkManagerProvider_Factory implements Factory<WorkManagerProvider> {
  private final Provider<Context> contextProvider;

  /**
   * A plain Provider<String>. Only its position in the argument list marks it as the session id,
   * so the right String provider must be wired here.
   */
  private final Provider<String> sessionIdProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<CoroutineScope> sessionScopeProvider;

  public WorkManagerProvider_Factory(Provider<Context> contextProvider,
      Provider<String> sessionIdProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> sessionScopeProvider) {
    this.contextProvider = contextProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.sessionScopeProvider = sessionScopeProvider;
  }

  public static WorkManagerProvider_Factory create(Provider<Context> contextProvider,
      Provider<String> sessionIdProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> sessionScopeProvider) {
    return new WorkManagerProvider_Factory(contextProvider, sessionIdProvider, coroutineDispatchersProvider, sessionScopeProvider);
  }

  public static WorkManagerProvider newInstance(Context context, String sessionId,
      MatrixCoroutineDispatchers coroutineDispatchers, CoroutineScope sessionScope) {
    // The argument order must match the WorkManagerProvider constructor. The dispatchers and scope
    // have their own types, but the Context and String have only their positions.
    return new WorkManagerProvider(context, sessionId, coroutineDispatchers, sessionScope);
  }

  @Override
  public WorkManagerProvider get() {
    // Providers are resolved in argument order on each call, and nothing is cached between calls.
    return newInstance(contextProvider.get(), sessionIdProvider.get(), coroutineDispatchersProvider.get(), sessionScopeProvider.get());
  }
}
