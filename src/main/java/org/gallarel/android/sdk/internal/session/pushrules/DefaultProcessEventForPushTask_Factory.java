/*
 * Builds DefaultProcessEventForPushTask objects from four providers: a DefaultPushRuleService, a
 * PushRuleFinder, a user ID string and an EventDecryptor. The constructor and create() only store
 * the providers. get() resolves all four and passes them, in the same order, to newInstance, which
 * calls the task's constructor.
 */
package org.gallarel.android.sdk.internal.session.pushrules;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.EventDecryptor;

import inject.Provider;

public final class DefaultProcessEventForPushTask_Factory implements Factory<DefaultProcessEventForPushTask> {
  private final Provider<DefaultPushRuleService> defaultPushRuleServiceProvider;

  private final Provider<PushRuleFinder> pushRuleFinderProvider;

  /**
   * Provides the user ID as a plain String; it is resolved on every get() call and passed to the
   * task as its third constructor argument.
   */
  private final Provider<String> userIdProvider;

  private final Provider<EventDecryptor> eventDecryptorProvider;

  public DefaultProcessEventForPushTask_Factory(
      Provider<DefaultPushRuleService> defaultPushRuleServiceProvider,
      Provider<PushRuleFinder> pushRuleFinderProvider, Provider<String> userIdProvider,
      Provider<EventDecryptor> eventDecryptorProvider) {
    this.defaultPushRuleServiceProvider = defaultPushRuleServiceProvider;
    this.pushRuleFinderProvider = pushRuleFinderProvider;
    this.userIdProvider = userIdProvider;
    this.eventDecryptorProvider = eventDecryptorProvider;
  }

  @Override
  public DefaultProcessEventForPushTask get() {
    // All four providers are resolved on each call, so each task receives whatever values the
    // bindings yield at that moment, and a new task is built every time.
    return newInstance(defaultPushRuleServiceProvider.get(), pushRuleFinderProvider.get(), userIdProvider.get(), eventDecryptorProvider.get());
  }

  public static DefaultProcessEventForPushTask_Factory create(
      Provider<DefaultPushRuleService> defaultPushRuleServiceProvider,
      Provider<PushRuleFinder> pushRuleFinderProvider, Provider<String> userIdProvider,
      Provider<EventDecryptor> eventDecryptorProvider) {
    return new DefaultProcessEventForPushTask_Factory(defaultPushRuleServiceProvider, pushRuleFinderProvider, userIdProvider, eventDecryptorProvider);
  }

  public static DefaultProcessEventForPushTask newInstance(
      DefaultPushRuleService defaultPushRuleService, PushRuleFinder pushRuleFinder, String userId,
      EventDecryptor eventDecryptor) {
    return new DefaultProcessEventForPushTask(defaultPushRuleService, pushRuleFinder, userId, eventDecryptor);
  }
}
