/*
 * Assembles a DefaultSessionAccountDataService from seven dependencies: the e_2 held in
 * monarchyProvider, the update and delete user account data tasks, the user account data sync
 * handler, the user and room account data sources, and the TaskExecutor. The constructor and
 * create only store the seven holders, and nothing is read from them until get(). get() reads each
 * holder once and passes the values to newInstance, so every get() call yields a new service
 * object.
 */
package org.gallarel.android.sdk.internal.session.user.accountdata;

import app.inject.c_2;

import app.realm.e_2;

import org.gallarel.android.sdk.internal.session.room.accountdata.RoomAccountDataDataSource;
import org.gallarel.android.sdk.internal.session.sync.handler.UserAccountDataSyncHandler;
import org.gallarel.android.sdk.internal.task.TaskExecutor;

import tg.a_2;

public final class DefaultSessionAccountDataService_Factory implements c_2<DefaultSessionAccountDataService> {
  private final a_2<e_2> monarchyProvider;

  private final a_2<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider;

  private final a_2<DeleteUserAccountDataTask> deleteUserAccountDataTaskProvider;

  private final a_2<UserAccountDataSyncHandler> userAccountDataSyncHandlerProvider;

  private final a_2<UserAccountDataDataSource> userAccountDataDataSourceProvider;

  private final a_2<RoomAccountDataDataSource> roomAccountDataDataSourceProvider;

  private final a_2<TaskExecutor> taskExecutorProvider;

  /**
   * The body only assigns fields, so building this factory reads none of the holders; the order of
   * these parameters is the order get() later reads them in.
   */
  public DefaultSessionAccountDataService_Factory(a_2<e_2> monarchyProvider,
      a_2<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      a_2<DeleteUserAccountDataTask> deleteUserAccountDataTaskProvider,
      a_2<UserAccountDataSyncHandler> userAccountDataSyncHandlerProvider,
      a_2<UserAccountDataDataSource> userAccountDataDataSourceProvider,
      a_2<RoomAccountDataDataSource> roomAccountDataDataSourceProvider,
      a_2<TaskExecutor> taskExecutorProvider) {
    this.monarchyProvider = monarchyProvider;
    this.updateUserAccountDataTaskProvider = updateUserAccountDataTaskProvider;
    this.deleteUserAccountDataTaskProvider = deleteUserAccountDataTaskProvider;
    this.userAccountDataSyncHandlerProvider = userAccountDataSyncHandlerProvider;
    this.userAccountDataDataSourceProvider = userAccountDataDataSourceProvider;
    this.roomAccountDataDataSourceProvider = roomAccountDataDataSourceProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public DefaultSessionAccountDataService get() {
    // The seven holders are read left to right in the same order as the service constructor's
    // parameters. The two task arguments and the two data source arguments sit next to each other,
    // so keep them paired with the matching parameters when editing.
    return newInstance(monarchyProvider.get(), updateUserAccountDataTaskProvider.get(), deleteUserAccountDataTaskProvider.get(), userAccountDataSyncHandlerProvider.get(), userAccountDataDataSourceProvider.get(), roomAccountDataDataSourceProvider.get(), taskExecutorProvider.get());
  }

  /**
   * Mirrors the constructor argument for argument and returns a new factory on every call.
   */
  public static DefaultSessionAccountDataService_Factory create(
      a_2<e_2> monarchyProvider,
      a_2<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      a_2<DeleteUserAccountDataTask> deleteUserAccountDataTaskProvider,
      a_2<UserAccountDataSyncHandler> userAccountDataSyncHandlerProvider,
      a_2<UserAccountDataDataSource> userAccountDataDataSourceProvider,
      a_2<RoomAccountDataDataSource> roomAccountDataDataSourceProvider,
      a_2<TaskExecutor> taskExecutorProvider) {
    return new DefaultSessionAccountDataService_Factory(monarchyProvider, updateUserAccountDataTaskProvider, deleteUserAccountDataTaskProvider, userAccountDataSyncHandlerProvider, userAccountDataDataSourceProvider, roomAccountDataDataSourceProvider, taskExecutorProvider);
  }

  /**
   * This is the only place the service constructor is called. A change to that constructor's
   * parameters needs matching edits here, in get(), in create and in the field list.
   */
  public static DefaultSessionAccountDataService newInstance(e_2 monarchy,
      UpdateUserAccountDataTask updateUserAccountDataTask,
      DeleteUserAccountDataTask deleteUserAccountDataTask,
      UserAccountDataSyncHandler userAccountDataSyncHandler,
      UserAccountDataDataSource userAccountDataDataSource,
      RoomAccountDataDataSource roomAccountDataDataSource, TaskExecutor taskExecutor) {
    return new DefaultSessionAccountDataService(monarchy, updateUserAccountDataTask, deleteUserAccountDataTask, userAccountDataSyncHandler, userAccountDataDataSource, roomAccountDataDataSource, taskExecutor);
  }
}
