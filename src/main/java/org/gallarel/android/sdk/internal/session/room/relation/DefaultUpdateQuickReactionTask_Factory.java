/*
 * Creates DefaultUpdateQuickReactionTask objects from a database write scheduler and a user id;
 * get resolves both providers each time and hands them to newInstance, which calls the
 * constructor.
 */
package org.gallarel.android.sdk.internal.session.room.relation;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import provider.Provider2;

public final class DefaultUpdateQuickReactionTask_Factory implements Factory<DefaultUpdateQuickReactionTask> {
  private final Provider2<DatabaseWriteScheduler> databaseWriteSchedulerProvider;

  private final Provider2<String> userIdProvider;

  public DefaultUpdateQuickReactionTask_Factory(
      Provider2<DatabaseWriteScheduler> databaseWriteSchedulerProvider,
      Provider2<String> userIdProvider) {
    this.databaseWriteSchedulerProvider = databaseWriteSchedulerProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public DefaultUpdateQuickReactionTask get() {
    // Scheduler first, user id second, the same order the task constructor expects; nothing is
    // cached between calls.
    return newInstance(databaseWriteSchedulerProvider.get(), userIdProvider.get());
  }

  public static DefaultUpdateQuickReactionTask_Factory create(
      Provider2<DatabaseWriteScheduler> databaseWriteSchedulerProvider,
      Provider2<String> userIdProvider) {
    return new DefaultUpdateQuickReactionTask_Factory(databaseWriteSchedulerProvider, userIdProvider);
  }

  /**
   * Lets callers build the task from values already in hand, skipping the providers.
   */
  public static DefaultUpdateQuickReactionTask newInstance(
      DatabaseWriteScheduler databaseWriteScheduler, String userId) {
    return new DefaultUpdateQuickReactionTask(databaseWriteScheduler, userId);
  }
}
