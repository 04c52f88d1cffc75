/*
 * Builds DefaultRoomPushRuleService objects from one value known only at call time, the room id,
 * plus two injected collaborators: a SetRoomNotificationStateTask and a DatabaseWriteScheduler.
 * Its get takes the roomId argument, so this class does not implement Factory.
 * DefaultRoomPushRuleService_Factory_Impl places it behind the service's own Factory interface.
 */
package org.gallarel.android.sdk.internal.session.room.notification;

import app.realm.DatabaseWriteScheduler;

import provider.Provider2;

public final class DefaultRoomPushRuleService_Factory {
  private final Provider2<SetRoomNotificationStateTask> setRoomNotificationStateTaskProvider;

  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  public DefaultRoomPushRuleService_Factory(
      Provider2<SetRoomNotificationStateTask> setRoomNotificationStateTaskProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider) {
    this.setRoomNotificationStateTaskProvider = setRoomNotificationStateTaskProvider;
    this.monarchyProvider = monarchyProvider;
  }

  /**
   * roomId is passed through unchecked as the first constructor argument, and each call also asks
   * both providers for values.
   */
  public DefaultRoomPushRuleService get(String roomId) {
    return newInstance(roomId, setRoomNotificationStateTaskProvider.get(), monarchyProvider.get());
  }

  public static DefaultRoomPushRuleService_Factory create(
      Provider2<SetRoomNotificationStateTask> setRoomNotificationStateTaskProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider) {
    return new DefaultRoomPushRuleService_Factory(setRoomNotificationStateTaskProvider, monarchyProvider);
  }

  public static DefaultRoomPushRuleService newInstance(String roomId,
      SetRoomNotificationStateTask setRoomNotificationStateTask,
      DatabaseWriteScheduler monarchy) {
    return new DefaultRoomPushRuleService(roomId, setRoomNotificationStateTask, monarchy);
  }
}
