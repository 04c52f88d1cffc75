/*
 * Produces MatrixWorkerFactory objects from a SessionManager source. The source is kept from
 * construction and read only in get(), whose value newInstance passes to the MatrixWorkerFactory
 * constructor. create is a static alternative to the public constructor.
 */
package org.gallarel.android.sdk.internal.worker;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.SessionManager;

import tg.a_2;

public final class MatrixWorkerFactory_Factory implements c_2<MatrixWorkerFactory> {
  private final a_2<SessionManager> sessionManagerProvider;

  public MatrixWorkerFactory_Factory(a_2<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public MatrixWorkerFactory get() {
    // Every call builds a new MatrixWorkerFactory around whatever SessionManager the source
    // returns at that moment.
    return newInstance(sessionManagerProvider.get());
  }

  public static MatrixWorkerFactory_Factory create(
      a_2<SessionManager> sessionManagerProvider) {
    return new MatrixWorkerFactory_Factory(sessionManagerProvider);
  }

  public static MatrixWorkerFactory newInstance(SessionManager sessionManager) {
    return new MatrixWorkerFactory(sessionManager);
  }
}
