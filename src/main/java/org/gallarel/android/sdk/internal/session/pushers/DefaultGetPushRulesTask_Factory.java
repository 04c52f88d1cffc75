/*
 * Supplies DefaultGetPushRulesTask instances to the injection framework. Three providers, for the
 * push rules API, a SavePushRulesTask and a GlobalErrorReceiver, are stored at construction. get()
 * resolves them in that order and passes the results to newInstance, which builds the task, so the
 * task receives the save task as a collaborator rather than creating one.
 */
package org.gallarel.android.sdk.internal.session.pushers;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider2;

public final class DefaultGetPushRulesTask_Factory
    implements Factory<DefaultGetPushRulesTask> {
  private final Provider2<PushRulesApi> pushRulesApiProvider;

  /**
   * Supplies a SavePushRulesTask collaborator. It is typed by interface, so whatever
   * implementation is bound is passed through.
   */
  private final Provider2<SavePushRulesTask> savePushRulesTaskProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultGetPushRulesTask_Factory(Provider2<PushRulesApi> pushRulesApiProvider,
      Provider2<SavePushRulesTask> savePushRulesTaskProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.pushRulesApiProvider = pushRulesApiProvider;
    this.savePushRulesTaskProvider = savePushRulesTaskProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultGetPushRulesTask get() {
    return newInstance(pushRulesApiProvider.get(), savePushRulesTaskProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultGetPushRulesTask_Factory create(Provider2<PushRulesApi> pushRulesApiProvider,
      Provider2<SavePushRulesTask> savePushRulesTaskProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultGetPushRulesTask_Factory(pushRulesApiProvider, savePushRulesTaskProvider, globalErrorReceiverProvider);
  }

  public static DefaultGetPushRulesTask newInstance(PushRulesApi pushRulesApi,
      SavePushRulesTask savePushRulesTask, GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultGetPushRulesTask(pushRulesApi, savePushRulesTask, globalErrorReceiver);
  }
}
