/*
 * Constructs a DefaultUpdateUserAccountDataTask from the account data API, the user id string and
 * the GlobalErrorReceiver. It has the same shape as the delete task factory: the holders are
 * stored, get() reads all three on each call and builds a fresh task, and newInstance accepts the
 * values directly.
 */
package org.gallarel.android.sdk.internal.session.user.accountdata;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import tg.a_2;

public final class DefaultUpdateUserAccountDataTask_Factory implements c_2<DefaultUpdateUserAccountDataTask> {
  private final a_2<AccountDataAPI> accountDataApiProvider;

  private final a_2<String> userIdProvider;

  private final a_2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultUpdateUserAccountDataTask_Factory(
      a_2<AccountDataAPI> accountDataApiProvider, a_2<String> userIdProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.accountDataApiProvider = accountDataApiProvider;
    this.userIdProvider = userIdProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultUpdateUserAccountDataTask get() {
    // The arguments are read left to right as API, user id and receiver. This order must match
    // newInstance and the task constructor, or a change there breaks this call.
    return newInstance(accountDataApiProvider.get(), userIdProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultUpdateUserAccountDataTask_Factory create(
      a_2<AccountDataAPI> accountDataApiProvider, a_2<String> userIdProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultUpdateUserAccountDataTask_Factory(accountDataApiProvider, userIdProvider, globalErrorReceiverProvider);
  }

  public static DefaultUpdateUserAccountDataTask newInstance(AccountDataAPI accountDataApi,
      String userId, GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultUpdateUserAccountDataTask(accountDataApi, userId, globalErrorReceiver);
  }
}
