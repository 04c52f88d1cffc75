/*
 * Builds DefaultGetLoadedPollsStatusTask instances whose only dependency is a Monarchy handle,
 * taken from its provider each time get is called.
 */
package org.gallarel.android.sdk.internal.session.room.poll;

import app.inject.Factory;

import com.zhuinden.monarchy.Monarchy;

import javax.inject.Provider;

public final class DefaultGetLoadedPollsStatusTask_Factory implements Factory<DefaultGetLoadedPollsStatusTask> {
  private final Provider<Monarchy> monarchyProvider;

  public DefaultGetLoadedPollsStatusTask_Factory(
      Provider<Monarchy> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public DefaultGetLoadedPollsStatusTask get() {
    // Whatever monarchyProvider returns, null included, goes to the task constructor unchecked.
    return newInstance(monarchyProvider.get());
  }

  public static DefaultGetLoadedPollsStatusTask_Factory create(
      Provider<Monarchy> monarchyProvider) {
    return new DefaultGetLoadedPollsStatusTask_Factory(monarchyProvider);
  }

  public static DefaultGetLoadedPollsStatusTask newInstance(Monarchy monarchy) {
    return new DefaultGetLoadedPollsStatusTask(monarchy);
  }
}
