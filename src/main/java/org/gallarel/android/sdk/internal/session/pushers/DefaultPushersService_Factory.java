/*
 * Constructs DefaultPushersService for the injection framework from nine providers. They cover the
 * work manager provider, the database write scheduler, the session id, four pusher tasks, a push
 * gateway notify task and a task executor. The providers are stored at construction and only read
 * in get(), which resolves all nine in one pass and forwards them to newInstance, the one call
 * site of the service constructor here. Every argument is positional, so adding, removing or
 * reordering a dependency of the service means editing the fields, both parameter lists, create()
 * and newInstance together.
 */
package org.gallarel.android.sdk.internal.session.pushers;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.di.WorkManagerProvider;
import org.gallarel.android.sdk.internal.session.pushers.gateway.PushGatewayNotifyTask;
import org.gallarel.android.sdk.internal.task.TaskExecutor;

import provider.Provider2;

public final class DefaultPushersService_Factory
    implements Factory<DefaultPushersService> {
  private final Provider2<WorkManagerProvider> workManagerProvider;

  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  /**
   * The session id arrives from the injector as a plain String and is passed as the third
   * constructor argument.
   */
  private final Provider2<String> sessionIdProvider;

  /**
   * Named getPusherTaskProvider, although it yields a GetPushersTask.
   */
  private final Provider2<GetPushersTask> getPusherTaskProvider;

  private final Provider2<PushGatewayNotifyTask> pushGatewayNotifyTaskProvider;

  private final Provider2<AddPusherTask> addPusherTaskProvider;

  private final Provider2<TogglePusherTask> togglePusherTaskProvider;

  private final Provider2<RemovePusherTask> removePusherTaskProvider;

  private final Provider2<TaskExecutor> taskExecutorProvider;

  public DefaultPushersService_Factory(Provider2<WorkManagerProvider> workManagerProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider, Provider2<String> sessionIdProvider,
      Provider2<GetPushersTask> getPusherTaskProvider,
      Provider2<PushGatewayNotifyTask> pushGatewayNotifyTaskProvider,
      Provider2<AddPusherTask> addPusherTaskProvider,
      Provider2<TogglePusherTask> togglePusherTaskProvider,
      Provider2<RemovePusherTask> removePusherTaskProvider,
      Provider2<TaskExecutor> taskExecutorProvider) {
    this.workManagerProvider = workManagerProvider;
    this.monarchyProvider = monarchyProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.getPusherTaskProvider = getPusherTaskProvider;
    this.pushGatewayNotifyTaskProvider = pushGatewayNotifyTaskProvider;
    this.addPusherTaskProvider = addPusherTaskProvider;
    this.togglePusherTaskProvider = togglePusherTaskProvider;
    this.removePusherTaskProvider = removePusherTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public DefaultPushersService get() {
    // Each call resolves all nine providers eagerly, in constructor order, before building a new
    // service. None of them are deferred or reused between calls.
    return newInstance(workManagerProvider.get(), monarchyProvider.get(), sessionIdProvider.get(), getPusherTaskProvider.get(), pushGatewayNotifyTaskProvider.get(), addPusherTaskProvider.get(), togglePusherTaskProvider.get(), removePusherTaskProvider.get(), taskExecutorProvider.get());
  }

  public static DefaultPushersService_Factory create(
      Provider2<WorkManagerProvider> workManagerProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider, Provider2<String> sessionIdProvider,
      Provider2<GetPushersTask> getPusherTaskProvider,
      Provider2<PushGatewayNotifyTask> pushGatewayNotifyTaskProvider,
      Provider2<AddPusherTask> addPusherTaskProvider,
      Provider2<TogglePusherTask> togglePusherTaskProvider,
      Provider2<RemovePusherTask> removePusherTaskProvider,
      Provider2<TaskExecutor> taskExecutorProvider) {
    return new DefaultPushersService_Factory(workManagerProvider, monarchyProvider, sessionIdProvider, getPusherTaskProvider, pushGatewayNotifyTaskProvider, addPusherTaskProvider, togglePusherTaskProvider, removePusherTaskProvider, taskExecutorProvider);
  }

  /**
   * Lets a caller build the service directly from ready dependencies, without going through the
   * providers. The parameter order is the same as in get().
   */
  public static DefaultPushersService newInstance(WorkManagerProvider workManagerProvider,
      DatabaseWriteScheduler monarchy, String sessionId, GetPushersTask getPusherTask,
      PushGatewayNotifyTask pushGatewayNotifyTask, AddPusherTask addPusherTask,
      TogglePusherTask togglePusherTask, RemovePusherTask removePusherTask,
      TaskExecutor taskExecutor) {
    return new DefaultPushersService(workManagerProvider, monarchy, sessionId, getPusherTask, pushGatewayNotifyTask, addPusherTask, togglePusherTask, removePusherTask, taskExecutor);
  }
}
