/*
 * Produces DefaultValidateSmsCodeTask instances from four providers captured at construction: a
 * ProfileAPI, a DatabaseWriteScheduler, a PendingThreePidMapper and a GlobalErrorReceiver. get()
 * resolves all four and forwards them to newInstance. newInstance is the only place here that
 * invokes the task constructor, so a change to that constructor's parameters needs matching
 * changes to the fields, the constructor, create() and newInstance.
 */
package org.gallarel.android.sdk.internal.session.profile;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider2;

public final class DefaultValidateSmsCodeTask_Factory
    implements Factory<DefaultValidateSmsCodeTask> {
  private final Provider2<ProfileAPI> profileAPIProvider;

  /**
   * The field is named monarchy, but it supplies the DatabaseWriteScheduler that the task receives
   * as its second argument.
   */
  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  private final Provider2<PendingThreePidMapper> pendingThreePidMapperProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultValidateSmsCodeTask_Factory(Provider2<ProfileAPI> profileAPIProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<PendingThreePidMapper> pendingThreePidMapperProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.profileAPIProvider = profileAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.pendingThreePidMapperProvider = pendingThreePidMapperProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultValidateSmsCodeTask get() {
    // The argument order must match newInstance's parameter order, and a new task is made on each
    // call.
    return newInstance(profileAPIProvider.get(), monarchyProvider.get(), pendingThreePidMapperProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultValidateSmsCodeTask_Factory create(
      Provider2<ProfileAPI> profileAPIProvider, Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<PendingThreePidMapper> pendingThreePidMapperProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultValidateSmsCodeTask_Factory(profileAPIProvider, monarchyProvider, pendingThreePidMapperProvider, globalErrorReceiverProvider);
  }

  public static DefaultValidateSmsCodeTask newInstance(ProfileAPI profileAPI,
      DatabaseWriteScheduler monarchy, PendingThreePidMapper pendingThreePidMapper,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultValidateSmsCodeTask(profileAPI, monarchy, pendingThreePidMapper, globalErrorReceiver);
  }
}
