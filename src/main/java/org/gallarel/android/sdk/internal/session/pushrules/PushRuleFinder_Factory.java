/*
 * Creates PushRuleFinder objects from a single ConditionResolver provider: get() resolves the
 * provider and passes the result to newInstance, which calls the finder's constructor and so gives
 * a new finder on each call.
 */
package org.gallarel.android.sdk.internal.session.pushrules;

import app.inject.Factory;

import org.gallarel.android.sdk.api.session.pushrules.ConditionResolver;

import inject.Provider;

public final class PushRuleFinder_Factory implements Factory<PushRuleFinder> {
  private final Provider<ConditionResolver> conditionResolverProvider;

  public PushRuleFinder_Factory(Provider<ConditionResolver> conditionResolverProvider) {
    this.conditionResolverProvider = conditionResolverProvider;
  }

  @Override
  public PushRuleFinder get() {
    return newInstance(conditionResolverProvider.get());
  }

  /**
   * Stores the provider without resolving it; the resolver is first fetched when get() runs.
   */
  public static PushRuleFinder_Factory create(Provider<ConditionResolver> conditionResolverProvider) {
    return new PushRuleFinder_Factory(conditionResolverProvider);
  }

  public static PushRuleFinder newInstance(ConditionResolver conditionResolver) {
    return new PushRuleFinder(conditionResolver);
  }
}
