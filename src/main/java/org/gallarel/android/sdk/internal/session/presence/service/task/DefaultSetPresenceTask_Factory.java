/*
 * Supplies DefaultSetPresenceTask instances. It stores a PresenceAPI provider and a
 * GlobalErrorReceiver provider at construction. Each get() reads one value from each provider and
 * forwards the pair through newInstance to the task constructor.
 */
package org.gallarel.android.sdk.internal.session.presence.service.task;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.presence.PresenceAPI;

import provider.Provider2;

public final class DefaultSetPresenceTask_Factory implements Factory<DefaultSetPresenceTask> {
  private final Provider2<PresenceAPI> presenceAPIProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultSetPresenceTask_Factory(Provider2<PresenceAPI> presenceAPIProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.presenceAPIProvider = presenceAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultSetPresenceTask get() {
    // No caching happens here: each call yields a new task, and each task gets whatever the two
    // providers return at that moment.
    return newInstance(presenceAPIProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultSetPresenceTask_Factory create(
      Provider2<PresenceAPI> presenceAPIProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultSetPresenceTask_Factory(presenceAPIProvider, globalErrorReceiverProvider);
  }

  /**
   * Passes its arguments through unchanged, with no null check, so a null dependency reaches the
   * task constructor as is.
   */
  public static DefaultSetPresenceTask newInstance(PresenceAPI presenceAPI,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultSetPresenceTask(presenceAPI, globalErrorReceiver);
  }
}
