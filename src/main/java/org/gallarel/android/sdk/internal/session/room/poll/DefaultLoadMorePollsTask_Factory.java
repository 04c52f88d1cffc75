/*
 * Supplies DefaultLoadMorePollsTask instances, each built around the Monarchy handle that the
 * stored provider returns when get runs.
 */
package org.gallarel.android.sdk.internal.session.room.poll;

import app.inject.Factory;

import com.zhuinden.monarchy.Monarchy;

import javax.inject.Provider;

public final class DefaultLoadMorePollsTask_Factory implements Factory<DefaultLoadMorePollsTask> {
  private final Provider<Monarchy> monarchyProvider;

  public DefaultLoadMorePollsTask_Factory(Provider<Monarchy> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public DefaultLoadMorePollsTask get() {
    return newInstance(monarchyProvider.get());
  }

  public static DefaultLoadMorePollsTask_Factory create(
      Provider<Monarchy> monarchyProvider) {
    return new DefaultLoadMorePollsTask_Factory(monarchyProvider);
  }

  /**
   * Skips the provider and is the path to use when a Monarchy value is already at hand. Each call
   * builds a new task.
   */
  public static DefaultLoadMorePollsTask newInstance(Monarchy monarchy) {
    return new DefaultLoadMorePollsTask(monarchy);
  }
}
