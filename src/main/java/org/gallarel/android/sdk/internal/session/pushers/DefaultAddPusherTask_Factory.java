/*
 * Builds DefaultAddPusherTask objects for the injection framework from four providers: the pushers
 * API, a DatabaseWriteScheduler, a RequestExecutor and a GlobalErrorReceiver. The providers are
 * fixed at construction and are only read in get(), which resolves each one and forwards the
 * values to newInstance. That static method is the single call site of the task constructor, so
 * its parameter list must track the constructor's.
 */
package org.gallarel.android.sdk.internal.session.pushers;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.network.RequestExecutor;

import provider.Provider2;

public final class DefaultAddPusherTask_Factory
    implements Factory<DefaultAddPusherTask> {
  private final Provider2<PushersAPI> pushersAPIProvider;

  /**
   * Holds the DatabaseWriteScheduler under the name monarchy, which matches the parameter name
   * that newInstance uses.
   */
  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  private final Provider2<RequestExecutor> requestExecutorProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultAddPusherTask_Factory(Provider2<PushersAPI> pushersAPIProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<RequestExecutor> requestExecutorProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.pushersAPIProvider = pushersAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.requestExecutorProvider = requestExecutorProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultAddPusherTask get() {
    // All four providers are asked in constructor order on each call, producing a new task every
    // time.
    return newInstance(pushersAPIProvider.get(), monarchyProvider.get(), requestExecutorProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultAddPusherTask_Factory create(Provider2<PushersAPI> pushersAPIProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<RequestExecutor> requestExecutorProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultAddPusherTask_Factory(pushersAPIProvider, monarchyProvider, requestExecutorProvider, globalErrorReceiverProvider);
  }

  public static DefaultAddPusherTask newInstance(PushersAPI pushersAPI,
      DatabaseWriteScheduler monarchy, RequestExecutor requestExecutor,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultAddPusherTask(pushersAPI, monarchy, requestExecutor, globalErrorReceiver);
  }
}
