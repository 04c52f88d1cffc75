/*
 * Supplies TaskExecutor instances built around a MatrixCoroutineDispatchers value. The dispatchers
 * source is stored at construction and queried only inside get(), which passes the result to
 * newInstance. Each call yields a separate TaskExecutor.
 */
package org.gallarel.android.sdk.internal.task;

import app.inject.c_2;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;

import tg.a_2;

public final class TaskExecutor_Factory implements c_2<TaskExecutor> {
  private final a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  public TaskExecutor_Factory(a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public TaskExecutor get() {
    return newInstance(coroutineDispatchersProvider.get());
  }

  public static TaskExecutor_Factory create(
      a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    return new TaskExecutor_Factory(coroutineDispatchersProvider);
  }

  public static TaskExecutor newInstance(MatrixCoroutineDispatchers coroutineDispatchers) {
    return new TaskExecutor(coroutineDispatchers);
  }
}
