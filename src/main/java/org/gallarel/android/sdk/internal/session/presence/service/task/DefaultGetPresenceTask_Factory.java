package org.gallarel.android.sdk.internal.session.presence.service.task;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.presence.PresenceAPI;

import provider.Provider2;

public final class DefaultGetPresenceTask_Factory implements Factory<DefaultGetPresenceTask> {
  private final Provider2<PresenceAPI> presenceAPIProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultGetPresenceTask_Factory(Provider2<PresenceAPI> presenceAPIProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.presenceAPIProvider = presenceAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultGetPresenceTask get() {
    // The providers are asked again on every call, so whether two tasks share a PresenceAPI
    // depends on the providers and not on this factory.
    return newInstance(presenceAPIProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultGetPresenceTask_Factory create(
      Provider2<PresenceAPI> presenceAPIProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultGetPresenceTask_Factory(presenceAPIProvider, globalErrorReceiverProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build a task without any providers.
   */
  public static DefaultGetPresenceTask newInstance(PresenceAPI presenceAPI,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultGetPresenceTask(presenceAPI, globalErrorReceiver);
  }
}
