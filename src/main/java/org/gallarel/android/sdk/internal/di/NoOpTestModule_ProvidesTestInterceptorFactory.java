/*
 * Supplies a TestInterceptor from NoOpTestModule.providesTestInterceptor. Unlike the sibling
 * factories, it runs no not-null check and marks both accessors @Nullable, so get() may return
 * null and callers must handle that. create() returns the shared instance from InstanceHolder.
 */
package org.gallarel.android.sdk.internal.di;

import app.inject.Factory;

import org.jetbrains.annotations.Nullable;
import org.gallarel.android.sdk.internal.session.TestInterceptor;

public final class NoOpTestModule_ProvidesTestInterceptorFactory implements Factory<TestInterceptor> {
  public static NoOpTestModule_ProvidesTestInterceptorFactory create() {
    return InstanceHolder.instance();
  }

  @Nullable
  public static TestInterceptor providesTestInterceptor() {
    // The module's value is returned as is, with no Preconditions check.
    return NoOpTestModule.providesTestInterceptor();
  }

  @Override
  @Nullable
  public TestInterceptor get() {
    return providesTestInterceptor();
  }

  public static final class InstanceHolder {
    private static final NoOpTestModule_ProvidesTestInterceptorFactory INSTANCE = new NoOpTestModule_ProvidesTestInterceptorFactory();

    private InstanceHolder() {}

    public static NoOpTestModule_ProvidesTestInterceptorFactory instance() {
      return INSTANCE;
    }
  }
}
