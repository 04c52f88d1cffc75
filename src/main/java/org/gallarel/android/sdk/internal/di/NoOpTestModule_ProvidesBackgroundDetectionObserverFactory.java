/*
 * Supplies a BackgroundDetectionObserver taken from NoOpTestModule rather than from a network or
 * matrix module. The result passes through Preconditions.checkNotNullFromProvides before it is
 * returned. The factory has no fields, so create() returns the one instance kept in
 * InstanceHolder.
 */
package org.gallarel.android.sdk.internal.di;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.util.BackgroundDetectionObserver;

import check.Preconditions;

public final class NoOpTestModule_ProvidesBackgroundDetectionObserverFactory implements Factory<BackgroundDetectionObserver> {
  public static NoOpTestModule_ProvidesBackgroundDetectionObserverFactory create() {
    return InstanceHolder.instance();
  }

  public static BackgroundDetectionObserver providesBackgroundDetectionObserver() {
    // Each call asks the module again, and this factory keeps no observer between calls.
    BackgroundDetectionObserver observer = NoOpTestModule.providesBackgroundDetectionObserver();
    Preconditions.checkNotNullFromProvides(observer);
    return observer;
  }

  @Override
  public BackgroundDetectionObserver get() {
    return providesBackgroundDetectionObserver();
  }

  public static final class InstanceHolder {
    /**
     * The shared instance, built when InstanceHolder is first initialized. The private constructor
     * below stops any other holder from being made.
     */
    private static final NoOpTestModule_ProvidesBackgroundDetectionObserverFactory INSTANCE = new NoOpTestModule_ProvidesBackgroundDetectionObserverFactory();

    private InstanceHolder() {}

    public static NoOpTestModule_ProvidesBackgroundDetectionObserverFactory instance() {
      return INSTANCE;
    }
  }
}
