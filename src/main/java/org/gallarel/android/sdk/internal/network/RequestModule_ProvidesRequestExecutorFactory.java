/*
 * Exposes the RequestExecutor from RequestModule.INSTANCE as a Factory, with create() returning
 * one shared factory object.
 */
package org.gallarel.android.sdk.internal.network;

import app.inject.Factory;

import util.ResourceUtils;

public final class RequestModule_ProvidesRequestExecutorFactory implements Factory<RequestExecutor> {
  @Override
  public RequestExecutor get() {
    return providesRequestExecutor();
  }

  public static RequestModule_ProvidesRequestExecutorFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Delegates to the module's INSTANCE on every call and passes the result through
   * ResourceUtils.checkNotNull before returning it. Whether the same executor comes back each time
   * is decided by the module, not here.
   */
  public static RequestExecutor providesRequestExecutor() {
    RequestExecutor executor = RequestModule.INSTANCE.providesRequestExecutor();
    ResourceUtils.checkNotNull(executor);
    return executor;
  }

  public static final class InstanceHolder {
    private static final RequestModule_ProvidesRequestExecutorFactory INSTANCE = new RequestModule_ProvidesRequestExecutorFactory();

    private InstanceHolder() {}

    public static RequestModule_ProvidesRequestExecutorFactory getInstance() {
      return INSTANCE;
    }
  }
}
