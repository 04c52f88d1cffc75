/*
 * Creates a DefaultUpdateIgnoredUserIdsTask from four dependencies: the account data API, the e_2
 * held in monarchyProvider, the user id string and the GlobalErrorReceiver. Unlike the update and
 * delete account data task factories, this one also passes an e_2 object through. get() reads all
 * four holders on every call and builds a new task each time, while newInstance takes the values
 * directly.
 */
package org.gallarel.android.sdk.internal.session.user.accountdata;

import app.inject.c_2;

import app.realm.e_2;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import tg.a_2;

public final class DefaultUpdateIgnoredUserIdsTask_Factory implements c_2<DefaultUpdateIgnoredUserIdsTask> {
  private final a_2<AccountDataAPI> accountDataApiProvider;

  private final a_2<e_2> monarchyProvider;

  /**
   * The user id arrives through its own String holder, which get() reads again on every call. Each
   * task therefore receives whatever that holder returns at the moment the task is built.
   */
  private final a_2<String> userIdProvider;

  private final a_2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultUpdateIgnoredUserIdsTask_Factory(
      a_2<AccountDataAPI> accountDataApiProvider,
      a_2<e_2> monarchyProvider, a_2<String> userIdProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.accountDataApiProvider = accountDataApiProvider;
    this.monarchyProvider = monarchyProvider;
    this.userIdProvider = userIdProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultUpdateIgnoredUserIdsTask get() {
    // The holders are read in field order (API, e_2, user id, receiver), matching newInstance's
    // parameter list.
    return newInstance(accountDataApiProvider.get(), monarchyProvider.get(), userIdProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultUpdateIgnoredUserIdsTask_Factory create(
      a_2<AccountDataAPI> accountDataApiProvider,
      a_2<e_2> monarchyProvider, a_2<String> userIdProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultUpdateIgnoredUserIdsTask_Factory(accountDataApiProvider, monarchyProvider, userIdProvider, globalErrorReceiverProvider);
  }

  public static DefaultUpdateIgnoredUserIdsTask newInstance(AccountDataAPI accountDataApi,
      e_2 monarchy, String userId, GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultUpdateIgnoredUserIdsTask(accountDataApi, monarchy, userId, globalErrorReceiver);
  }
}
