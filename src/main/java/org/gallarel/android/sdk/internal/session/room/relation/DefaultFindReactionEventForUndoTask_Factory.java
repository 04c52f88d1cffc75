/*
 * Creates DefaultFindReactionEventForUndoTask objects from a database write scheduler and a user
 * id. Both are fetched from providers on each get and passed to newInstance, which calls the
 * constructor.
 */
package org.gallarel.android.sdk.internal.session.room.relation;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import provider.Provider2;

public final class DefaultFindReactionEventForUndoTask_Factory implements Factory<DefaultFindReactionEventForUndoTask> {
  private final Provider2<DatabaseWriteScheduler> databaseWriteSchedulerProvider;

  private final Provider2<String> userIdProvider;

  public DefaultFindReactionEventForUndoTask_Factory(
      Provider2<DatabaseWriteScheduler> databaseWriteSchedulerProvider,
      Provider2<String> userIdProvider) {
    this.databaseWriteSchedulerProvider = databaseWriteSchedulerProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public DefaultFindReactionEventForUndoTask get() {
    // The scheduler is resolved before the user id; both are requested afresh on every call.
    return newInstance(databaseWriteSchedulerProvider.get(), userIdProvider.get());
  }

  public static DefaultFindReactionEventForUndoTask_Factory create(
      Provider2<DatabaseWriteScheduler> databaseWriteSchedulerProvider,
      Provider2<String> userIdProvider) {
    return new DefaultFindReactionEventForUndoTask_Factory(databaseWriteSchedulerProvider, userIdProvider);
  }

  /**
   * Direct construction with ready values; the user id is a bare String, so the compiler cannot
   * catch a wrong string here.
   */
  public static DefaultFindReactionEventForUndoTask newInstance(
      DatabaseWriteScheduler databaseWriteScheduler, String userId) {
    return new DefaultFindReactionEventForUndoTask(databaseWriteScheduler, userId);
  }
}
