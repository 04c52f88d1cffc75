/*
 * Produces DefaultSyncPollsTask instances from a Monarchy provider, resolving the provider on
 * every get call.
 */
package org.gallarel.android.sdk.internal.session.room.poll;

import app.inject.Factory;

import com.zhuinden.monarchy.Monarchy;

import javax.inject.Provider;

public final class DefaultSyncPollsTask_Factory implements Factory<DefaultSyncPollsTask> {
  private final Provider<Monarchy> monarchyProvider;

  public DefaultSyncPollsTask_Factory(Provider<Monarchy> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public DefaultSyncPollsTask get() {
    // The factory keeps no state besides the provider. Each get call constructs a new task object,
    // even when the provider returns the same Monarchy.
    return newInstance(monarchyProvider.get());
  }

  public static DefaultSyncPollsTask_Factory create(
      Provider<Monarchy> monarchyProvider) {
    return new DefaultSyncPollsTask_Factory(monarchyProvider);
  }

  public static DefaultSyncPollsTask newInstance(Monarchy monarchy) {
    return new DefaultSyncPollsTask(monarchy);
  }
}
