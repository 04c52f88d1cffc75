/*
 * Creates SessionManager objects from two held a_2 fields, one typed for the MatrixComponent and
 * one for the SessionParamsStore. get() calls get() on each field at call time and passes both
 * values to newInstance(), which runs the SessionManager constructor. create() only stores the two
 * fields in a new factory, and nothing is built until get() runs.
 */
package org.gallarel.android.sdk.internal;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.auth.SessionParamsStore;
import org.gallarel.android.sdk.internal.di.MatrixComponent;

import tg.a_2;

public final class SessionManager_Factory implements c_2<SessionManager> {
  private final a_2<MatrixComponent> matrixComponentProvider;

  private final a_2<SessionParamsStore> sessionParamsStoreProvider;

  public SessionManager_Factory(a_2<MatrixComponent> matrixComponentProvider,
      a_2<SessionParamsStore> sessionParamsStoreProvider) {
    this.matrixComponentProvider = matrixComponentProvider;
    this.sessionParamsStoreProvider = sessionParamsStoreProvider;
  }

  @Override
  public SessionManager get() {
    // Both values are fetched again on every call, matrix component first, so this factory caches
    // nothing between calls.
    return newInstance(matrixComponentProvider.get(), sessionParamsStoreProvider.get());
  }

  public static SessionManager_Factory create(a_2<MatrixComponent> matrixComponentProvider,
      a_2<SessionParamsStore> sessionParamsStoreProvider) {
    return new SessionManager_Factory(matrixComponentProvider, sessionParamsStoreProvider);
  }

  /**
   * Static path that skips the held fields, for callers that already have both values.
   */
  public static SessionManager newInstance(MatrixComponent matrixComponent,
      SessionParamsStore sessionParamsStore) {
    return new SessionManager(matrixComponent, sessionParamsStore);
  }
}
