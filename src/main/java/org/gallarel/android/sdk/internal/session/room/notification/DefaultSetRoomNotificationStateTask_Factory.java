/*
 * Supplies DefaultSetRoomNotificationStateTask instances built from a DatabaseWriteScheduler and
 * two push-rule tasks, one that removes a rule and one that adds a rule. get reads the three
 * stored providers on each call and passes the values to newInstance. newInstance calls the task
 * constructor in the order scheduler, remove task, add task.
 */
package org.gallarel.android.sdk.internal.session.room.notification;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.session.pushers.AddPushRuleTask;
import org.gallarel.android.sdk.internal.session.pushers.RemovePushRuleTask;

import provider.Provider2;

public final class DefaultSetRoomNotificationStateTask_Factory implements Factory<DefaultSetRoomNotificationStateTask> {
  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  private final Provider2<RemovePushRuleTask> removePushRuleTaskProvider;

  private final Provider2<AddPushRuleTask> addPushRuleTaskProvider;

  public DefaultSetRoomNotificationStateTask_Factory(
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<RemovePushRuleTask> removePushRuleTaskProvider,
      Provider2<AddPushRuleTask> addPushRuleTaskProvider) {
    this.monarchyProvider = monarchyProvider;
    this.removePushRuleTaskProvider = removePushRuleTaskProvider;
    this.addPushRuleTaskProvider = addPushRuleTaskProvider;
  }

  @Override
  public DefaultSetRoomNotificationStateTask get() {
    // Arguments resolve left to right, so the remove-rule provider is asked before the add-rule
    // provider; swapping those two arguments would not compile, because their types differ.
    return newInstance(monarchyProvider.get(), removePushRuleTaskProvider.get(), addPushRuleTaskProvider.get());
  }

  public static DefaultSetRoomNotificationStateTask_Factory create(
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<RemovePushRuleTask> removePushRuleTaskProvider,
      Provider2<AddPushRuleTask> addPushRuleTaskProvider) {
    return new DefaultSetRoomNotificationStateTask_Factory(monarchyProvider, removePushRuleTaskProvider, addPushRuleTaskProvider);
  }

  public static DefaultSetRoomNotificationStateTask newInstance(DatabaseWriteScheduler monarchy,
      RemovePushRuleTask removePushRuleTask, AddPushRuleTask addPushRuleTask) {
    return new DefaultSetRoomNotificationStateTask(monarchy, removePushRuleTask, addPushRuleTask);
  }
}
