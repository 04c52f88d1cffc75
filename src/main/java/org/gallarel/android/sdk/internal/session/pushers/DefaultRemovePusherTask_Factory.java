/*
 * Builds DefaultRemovePusherTask objects for the injection framework from providers of the pushers
 * API, a DatabaseWriteScheduler and a GlobalErrorReceiver. The three providers are set once in the
 * constructor. get() resolves them on every call and forwards them to newInstance, which calls the
 * task constructor, so a changed constructor signature must be mirrored here.
 */
package org.gallarel.android.sdk.internal.session.pushers;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider2;

public final class DefaultRemovePusherTask_Factory
    implements Factory<DefaultRemovePusherTask> {
  private final Provider2<PushersAPI> pushersAPIProvider;

  /**
   * Provides the DatabaseWriteScheduler that newInstance receives under the name monarchy.
   */
  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultRemovePusherTask_Factory(Provider2<PushersAPI> pushersAPIProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.pushersAPIProvider = pushersAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultRemovePusherTask get() {
    // Produces a new task per call, reading the providers in the order API, scheduler, error
    // receiver.
    return newInstance(pushersAPIProvider.get(), monarchyProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultRemovePusherTask_Factory create(
      Provider2<PushersAPI> pushersAPIProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultRemovePusherTask_Factory(pushersAPIProvider, monarchyProvider, globalErrorReceiverProvider);
  }

  public static DefaultRemovePusherTask newInstance(PushersAPI pushersAPI,
      DatabaseWriteScheduler monarchy, GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultRemovePusherTask(pushersAPI, monarchy, globalErrorReceiver);
  }
}
