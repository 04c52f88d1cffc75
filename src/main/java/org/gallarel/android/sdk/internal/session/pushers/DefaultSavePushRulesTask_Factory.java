/*
 * Supplies DefaultSavePushRulesTask objects whose only dependency is a DatabaseWriteScheduler. The
 * scheduler is taken from the stored provider on each get() and passed to newInstance.
 */
package org.gallarel.android.sdk.internal.session.pushers;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import provider.Provider2;

public final class DefaultSavePushRulesTask_Factory
    implements Factory<DefaultSavePushRulesTask> {
  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  public DefaultSavePushRulesTask_Factory(Provider2<DatabaseWriteScheduler> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public DefaultSavePushRulesTask get() {
    // There is no caching here: every call reads the provider and returns a new task object.
    return newInstance(monarchyProvider.get());
  }

  public static DefaultSavePushRulesTask_Factory create(
      Provider2<DatabaseWriteScheduler> monarchyProvider) {
    return new DefaultSavePushRulesTask_Factory(monarchyProvider);
  }

  public static DefaultSavePushRulesTask newInstance(DatabaseWriteScheduler monarchy) {
    return new DefaultSavePushRulesTask(monarchy);
  }
}
