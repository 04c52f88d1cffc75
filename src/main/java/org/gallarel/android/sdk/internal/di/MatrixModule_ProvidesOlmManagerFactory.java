/*
 * Supplies an OlmManager by calling MatrixModule.providesOlmManager and passing the result through
 * Preconditions.checkNotNullFromProvides before returning it. The factory has no fields, so
 * create() hands back the one shared instance kept in InstanceHolder instead of building a new
 * one.
 */
package org.gallarel.android.sdk.internal.di;

import app.inject.Factory;

import org.gallarel.olm.OlmManager;

import check.Preconditions;

public final class MatrixModule_ProvidesOlmManagerFactory implements Factory<OlmManager> {
  public static MatrixModule_ProvidesOlmManagerFactory create() {
    return InstanceHolder.instance();
  }

  public static OlmManager providesOlmManager() {
    OlmManager manager = MatrixModule.providesOlmManager();
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }

  @Override
  public OlmManager get() {
    return providesOlmManager();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this instance once, when InstanceHolder is first initialized by a call to
     * instance().
     */
    private static final MatrixModule_ProvidesOlmManagerFactory INSTANCE = new MatrixModule_ProvidesOlmManagerFactory();

    private InstanceHolder() {}

    public static MatrixModule_ProvidesOlmManagerFactory instance() {
      return INSTANCE;
    }
  }
}
