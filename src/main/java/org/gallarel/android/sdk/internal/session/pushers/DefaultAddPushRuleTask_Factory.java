/*
 * Creates DefaultAddPushRuleTask instances for dependency injection from a PushRulesApi provider
 * and a GlobalErrorReceiver provider kept since construction. get() resolves both providers and
 * passes the values, in that order, to newInstance, which calls the task constructor. create()
 * only wraps the two providers in a new factory.
 */
package org.gallarel.android.sdk.internal.session.pushers;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider2;

public final class DefaultAddPushRuleTask_Factory
    implements Factory<DefaultAddPushRuleTask> {
  private final Provider2<PushRulesApi> pushRulesApiProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultAddPushRuleTask_Factory(Provider2<PushRulesApi> pushRulesApiProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.pushRulesApiProvider = pushRulesApiProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultAddPushRuleTask get() {
    // A new task object is returned on every call, and nothing is cached here.
    return newInstance(pushRulesApiProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultAddPushRuleTask_Factory create(
      Provider2<PushRulesApi> pushRulesApiProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultAddPushRuleTask_Factory(pushRulesApiProvider, globalErrorReceiverProvider);
  }

  public static DefaultAddPushRuleTask newInstance(PushRulesApi pushRulesApi,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultAddPushRuleTask(pushRulesApi, globalErrorReceiver);
  }
}
