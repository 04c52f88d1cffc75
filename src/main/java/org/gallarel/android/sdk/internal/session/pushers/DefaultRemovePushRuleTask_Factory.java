/*
 * Creates DefaultRemovePushRuleTask objects from a PushRulesApi provider and a GlobalErrorReceiver
 * provider held since construction. Each get() resolves both providers and passes the values to
 * newInstance, which calls the task constructor, so every call returns a new task. create() just
 * wraps the two providers.
 */
package org.gallarel.android.sdk.internal.session.pushers;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider2;

public final class DefaultRemovePushRuleTask_Factory
    implements Factory<DefaultRemovePushRuleTask> {
  private final Provider2<PushRulesApi> pushRulesApiProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultRemovePushRuleTask_Factory(Provider2<PushRulesApi> pushRulesApiProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.pushRulesApiProvider = pushRulesApiProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultRemovePushRuleTask get() {
    return newInstance(pushRulesApiProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultRemovePushRuleTask_Factory create(
      Provider2<PushRulesApi> pushRulesApiProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultRemovePushRuleTask_Factory(pushRulesApiProvider, globalErrorReceiverProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies. The argument order is the
   * API first and the error receiver second.
   */
  public static DefaultRemovePushRuleTask newInstance(PushRulesApi pushRulesApi,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultRemovePushRuleTask(pushRulesApi, globalErrorReceiver);
  }
}
