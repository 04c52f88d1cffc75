/*
 * Assembles a DefaultProfileService from fourteen providers held since construction. These are a
 * task executor, a DatabaseWriteScheduler, coroutine dispatchers, eight profile task types, a
 * PendingThreePidMapper, a UserStore and a FileUploader. Each get() resolves all fourteen and
 * passes them in a fixed order through newInstance to the service constructor. The service
 * receives the task types named without the Default prefix, so which implementation arrives
 * depends on how those providers are bound, not on the task factories shown alongside this one.
 */
package org.gallarel.android.sdk.internal.session.profile;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.internal.session.content.FileUploader;
import org.gallarel.android.sdk.internal.session.user.UserStore;
import org.gallarel.android.sdk.internal.task.TaskExecutor;

import provider.Provider2;

public final class DefaultProfileService_Factory implements Factory<DefaultProfileService> {
  /**
   * Provides the TaskExecutor, which is the first argument to the service constructor.
   */
  private final Provider2<TaskExecutor> taskExecutorProvider;

  /**
   * Provides the DatabaseWriteScheduler. It uses the monarchyProvider name shared with the task
   * factories.
   */
  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  private final Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * The fields from here through deleteThreePidTaskProvider each hold a provider for one profile
   * task type. The task order matches the service constructor's parameter order.
   */
  private final Provider2<RefreshUserThreePidsTask> refreshUserThreePidsTaskProvider;

  private final Provider2<GetProfileInfoTask> getProfileInfoTaskProvider;

  private final Provider2<SetDisplayNameTask> setDisplayNameTaskProvider;

  private final Provider2<SetAvatarUrlTask> setAvatarUrlTaskProvider;

  private final Provider2<AddThreePidTask> addThreePidTaskProvider;

  private final Provider2<ValidateSmsCodeTask> validateSmsCodeTaskProvider;

  private final Provider2<FinalizeAddingThreePidTask> finalizeAddingThreePidTaskProvider;

  private final Provider2<DeleteThreePidTask> deleteThreePidTaskProvider;

  /**
   * Provides the same PendingThreePidMapper type that the add and finalize task factories receive.
   * The service gets its own copy from this provider.
   */
  private final Provider2<PendingThreePidMapper> pendingThreePidMapperProvider;

  private final Provider2<UserStore> userStoreProvider;

  private final Provider2<FileUploader> fileUploaderProvider;

  /**
   * Stores all fourteen providers without resolving any. No dependency is created until get()
   * runs.
   */
  public DefaultProfileService_Factory(Provider2<TaskExecutor> taskExecutorProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider2<RefreshUserThreePidsTask> refreshUserThreePidsTaskProvider,
      Provider2<GetProfileInfoTask> getProfileInfoTaskProvider,
      Provider2<SetDisplayNameTask> setDisplayNameTaskProvider,
      Provider2<SetAvatarUrlTask> setAvatarUrlTaskProvider,
      Provider2<AddThreePidTask> addThreePidTaskProvider,
      Provider2<ValidateSmsCodeTask> validateSmsCodeTaskProvider,
      Provider2<FinalizeAddingThreePidTask> finalizeAddingThreePidTaskProvider,
      Provider2<DeleteThreePidTask> deleteThreePidTaskProvider,
      Provider2<PendingThreePidMapper> pendingThreePidMapperProvider,
      Provider2<UserStore> userStoreProvider, Provider2<FileUploader> fileUploaderProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
    this.monarchyProvider = monarchyProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.refreshUserThreePidsTaskProvider = refreshUserThreePidsTaskProvider;
    this.getProfileInfoTaskProvider = getProfileInfoTaskProvider;
    this.setDisplayNameTaskProvider = setDisplayNameTaskProvider;
    this.setAvatarUrlTaskProvider = setAvatarUrlTaskProvider;
    this.addThreePidTaskProvider = addThreePidTaskProvider;
    this.validateSmsCodeTaskProvider = validateSmsCodeTaskProvider;
    this.finalizeAddingThreePidTaskProvider = finalizeAddingThreePidTaskProvider;
    this.deleteThreePidTaskProvider = deleteThreePidTaskProvider;
    this.pendingThreePidMapperProvider = pendingThreePidMapperProvider;
    this.userStoreProvider = userStoreProvider;
    this.fileUploaderProvider = fileUploaderProvider;
  }

  @Override
  public DefaultProfileService get() {
    // Resolves every provider on each call and builds a new service each time, in parameter order.
    // Several parameter types could be bound to the same object. Still, all fourteen types here
    // differ, so misordering fails to compile.
    return newInstance(taskExecutorProvider.get(), monarchyProvider.get(), coroutineDispatchersProvider.get(), refreshUserThreePidsTaskProvider.get(), getProfileInfoTaskProvider.get(), setDisplayNameTaskProvider.get(), setAvatarUrlTaskProvider.get(), addThreePidTaskProvider.get(), validateSmsCodeTaskProvider.get(), finalizeAddingThreePidTaskProvider.get(), deleteThreePidTaskProvider.get(), pendingThreePidMapperProvider.get(), userStoreProvider.get(), fileUploaderProvider.get());
  }

  /**
   * Static mirror of the constructor, with the same fourteen providers in the same order.
   */
  public static DefaultProfileService_Factory create(
      Provider2<TaskExecutor> taskExecutorProvider, Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider2<RefreshUserThreePidsTask> refreshUserThreePidsTaskProvider,
      Provider2<GetProfileInfoTask> getProfileInfoTaskProvider,
      Provider2<SetDisplayNameTask> setDisplayNameTaskProvider,
      Provider2<SetAvatarUrlTask> setAvatarUrlTaskProvider,
      Provider2<AddThreePidTask> addThreePidTaskProvider,
      Provider2<ValidateSmsCodeTask> validateSmsCodeTaskProvider,
      Provider2<FinalizeAddingThreePidTask> finalizeAddingThreePidTaskProvider,
      Provider2<DeleteThreePidTask> deleteThreePidTaskProvider,
      Provider2<PendingThreePidMapper> pendingThreePidMapperProvider,
      Provider2<UserStore> userStoreProvider, Provider2<FileUploader> fileUploaderProvider) {
    return new DefaultProfileService_Factory(taskExecutorProvider, monarchyProvider, coroutineDispatchersProvider, refreshUserThreePidsTaskProvider, getProfileInfoTaskProvider, setDisplayNameTaskProvider, setAvatarUrlTaskProvider, addThreePidTaskProvider, validateSmsCodeTaskProvider, finalizeAddingThreePidTaskProvider, deleteThreePidTaskProvider, pendingThreePidMapperProvider, userStoreProvider, fileUploaderProvider);
  }

  /**
   * Builds the service straight from ready dependencies. It does no checks, and arguments reach
   * the constructor unchanged. Adding a dependency to the service means updating the fields, the
   * constructor, get(), create and this method together.
   */
  public static DefaultProfileService newInstance(TaskExecutor taskExecutor,
      DatabaseWriteScheduler monarchy, MatrixCoroutineDispatchers coroutineDispatchers,
      RefreshUserThreePidsTask refreshUserThreePidsTask, GetProfileInfoTask getProfileInfoTask,
      SetDisplayNameTask setDisplayNameTask, SetAvatarUrlTask setAvatarUrlTask,
      AddThreePidTask addThreePidTask, ValidateSmsCodeTask validateSmsCodeTask,
      FinalizeAddingThreePidTask finalizeAddingThreePidTask, DeleteThreePidTask deleteThreePidTask,
      PendingThreePidMapper pendingThreePidMapper, UserStore userStore,
      FileUploader fileUploader) {
    return new DefaultProfileService(taskExecutor, monarchy, coroutineDispatchers, refreshUserThreePidsTask, getProfileInfoTask, setDisplayNameTask, setAvatarUrlTask, addThreePidTask, validateSmsCodeTask, finalizeAddingThreePidTask, deleteThreePidTask, pendingThreePidMapper, userStore, fileUploader);
  }
}
