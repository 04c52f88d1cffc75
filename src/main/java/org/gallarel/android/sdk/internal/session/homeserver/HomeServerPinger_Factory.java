/*
 * Builds HomeServerPinger objects from a task executor and the CapabilitiesAPI, each taken from
 * its own provider. create stores the providers, and get resolves both, executor first, and hands
 * them to newInstance, which calls the constructor.
 */
package org.gallarel.android.sdk.internal.session.homeserver;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.task.TaskExecutor;

import provider.Provider2;

public final class HomeServerPinger_Factory implements Factory<HomeServerPinger> {
  private final Provider2<TaskExecutor> taskExecutorProvider;

  /**
   * Receives a provider of CapabilitiesAPI, not Retrofit, so the API object arrives already built
   * from whichever CapabilitiesAPI binding the caller wires in.
   */
  private final Provider2<CapabilitiesAPI> capabilitiesAPIProvider;

  public HomeServerPinger_Factory(Provider2<TaskExecutor> taskExecutorProvider,
      Provider2<CapabilitiesAPI> capabilitiesAPIProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
    this.capabilitiesAPIProvider = capabilitiesAPIProvider;
  }

  @Override
  public HomeServerPinger get() {
    return newInstance(taskExecutorProvider.get(), capabilitiesAPIProvider.get());
  }

  public static HomeServerPinger_Factory create(Provider2<TaskExecutor> taskExecutorProvider,
      Provider2<CapabilitiesAPI> capabilitiesAPIProvider) {
    return new HomeServerPinger_Factory(taskExecutorProvider, capabilitiesAPIProvider);
  }

  public static HomeServerPinger newInstance(TaskExecutor taskExecutor,
      CapabilitiesAPI capabilitiesAPI) {
    return new HomeServerPinger(taskExecutor, capabilitiesAPI);
  }
}
