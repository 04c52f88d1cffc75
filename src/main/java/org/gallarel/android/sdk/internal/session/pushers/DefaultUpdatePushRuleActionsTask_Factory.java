/*
 * Produces DefaultUpdatePushRuleActionsTask objects from a PushRulesApi provider and a
 * GlobalErrorReceiver provider. The constructor and create() only store the providers; get()
 * resolves both and forwards them to newInstance, which constructs the task.
 */
package org.gallarel.android.sdk.internal.session.pushers;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import inject.Provider;

public final class DefaultUpdatePushRuleActionsTask_Factory implements Factory<DefaultUpdatePushRuleActionsTask> {
  private final Provider<PushRulesApi> pushRulesApiProvider;

  private final Provider<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultUpdatePushRuleActionsTask_Factory(Provider<PushRulesApi> pushRulesApiProvider,
      Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.pushRulesApiProvider = pushRulesApiProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultUpdatePushRuleActionsTask get() {
    // Resolves both providers on every call, the API first, so every call yields a newly
    // constructed task.
    return newInstance(pushRulesApiProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultUpdatePushRuleActionsTask_Factory create(
      Provider<PushRulesApi> pushRulesApiProvider,
      Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultUpdatePushRuleActionsTask_Factory(pushRulesApiProvider, globalErrorReceiverProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a task without going through providers.
   */
  public static DefaultUpdatePushRuleActionsTask newInstance(PushRulesApi pushRulesApi,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultUpdatePushRuleActionsTask(pushRulesApi, globalErrorReceiver);
  }
}
