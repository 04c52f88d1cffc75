/*
 * Constructs a DefaultDeleteUserAccountDataTask from three stored holders: the account data API,
 * the user id string and the GlobalErrorReceiver. The constructor and create only keep the
 * holders. Each get() call reads all three again and builds a new task, so no task is cached here.
 * newInstance does the same building for callers that already hold the three values.
 */
package org.gallarel.android.sdk.internal.session.user.accountdata;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import tg.a_2;

public final class DefaultDeleteUserAccountDataTask_Factory implements c_2<DefaultDeleteUserAccountDataTask> {
  private final a_2<AccountDataAPI> accountDataApiProvider;

  private final a_2<String> userIdProvider;

  private final a_2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultDeleteUserAccountDataTask_Factory(a_2<AccountDataAPI> accountDataApiProvider,
      a_2<String> userIdProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.accountDataApiProvider = accountDataApiProvider;
    this.userIdProvider = userIdProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultDeleteUserAccountDataTask get() {
    // Java evaluates arguments left to right, so the holders are read in constructor order: API,
    // then user id, then receiver. Any change to the task constructor's parameter order must be
    // mirrored both here and in newInstance.
    return newInstance(accountDataApiProvider.get(), userIdProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultDeleteUserAccountDataTask_Factory create(
      a_2<AccountDataAPI> accountDataApiProvider, a_2<String> userIdProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultDeleteUserAccountDataTask_Factory(accountDataApiProvider, userIdProvider, globalErrorReceiverProvider);
  }

  public static DefaultDeleteUserAccountDataTask newInstance(AccountDataAPI accountDataApi,
      String userId, GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultDeleteUserAccountDataTask(accountDataApi, userId, globalErrorReceiver);
  }
}
