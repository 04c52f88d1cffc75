/*
 * Builds DefaultTogglePusherTask objects from four providers. The constructor stores the
 * providers, and get() resolves each one and passes the results to newInstance, which calls the
 * task's constructor. create() wraps the providers without resolving any of them, so no dependency
 * is fetched until get() runs.
 */
package org.gallarel.android.sdk.internal.session.pushers;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.network.RequestExecutor;

import inject.Provider;

public final class DefaultTogglePusherTask_Factory implements Factory<DefaultTogglePusherTask> {
  private final Provider<PushersAPI> pushersAPIProvider;

  /**
   * Supplies the DatabaseWriteScheduler that is handed to the task under the parameter name
   * monarchy.
   */
  private final Provider<DatabaseWriteScheduler> monarchyProvider;

  private final Provider<RequestExecutor> requestExecutorProvider;

  private final Provider<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultTogglePusherTask_Factory(Provider<PushersAPI> pushersAPIProvider,
      Provider<DatabaseWriteScheduler> monarchyProvider,
      Provider<RequestExecutor> requestExecutorProvider,
      Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.pushersAPIProvider = pushersAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.requestExecutorProvider = requestExecutorProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultTogglePusherTask get() {
    // Each call resolves all four providers in parameter order and constructs a new task, so no
    // task instance is shared between calls.
    return newInstance(pushersAPIProvider.get(), monarchyProvider.get(), requestExecutorProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultTogglePusherTask_Factory create(Provider<PushersAPI> pushersAPIProvider,
      Provider<DatabaseWriteScheduler> monarchyProvider,
      Provider<RequestExecutor> requestExecutorProvider,
      Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultTogglePusherTask_Factory(pushersAPIProvider, monarchyProvider, requestExecutorProvider, globalErrorReceiverProvider);
  }

  /**
   * Builds the task directly from ready objects and skips the providers; get() also routes through
   * here.
   */
  public static DefaultTogglePusherTask newInstance(PushersAPI pushersAPI,
      DatabaseWriteScheduler monarchy, RequestExecutor requestExecutor,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultTogglePusherTask(pushersAPI, monarchy, requestExecutor, globalErrorReceiver);
  }
}
