/*
 * Builds DefaultGetPushersTask objects for dependency injection from providers of the pushers API,
 * a DatabaseWriteScheduler and a GlobalErrorReceiver. get() resolves the three providers on every
 * call and hands the values to newInstance, which calls the task constructor. create() wraps the
 * providers in a new factory, and nothing is cached between calls.
 */
package org.gallarel.android.sdk.internal.session.pushers;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider2;

public final class DefaultGetPushersTask_Factory
    implements Factory<DefaultGetPushersTask> {
  private final Provider2<PushersAPI> pushersAPIProvider;

  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultGetPushersTask_Factory(Provider2<PushersAPI> pushersAPIProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.pushersAPIProvider = pushersAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultGetPushersTask get() {
    // The order of the resolved values must line up with newInstance's parameters: API, then
    // scheduler, then error receiver.
    return newInstance(pushersAPIProvider.get(), monarchyProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultGetPushersTask_Factory create(Provider2<PushersAPI> pushersAPIProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultGetPushersTask_Factory(pushersAPIProvider, monarchyProvider, globalErrorReceiverProvider);
  }

  public static DefaultGetPushersTask newInstance(PushersAPI pushersAPI,
      DatabaseWriteScheduler monarchy, GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultGetPushersTask(pushersAPI, monarchy, globalErrorReceiver);
  }
}
