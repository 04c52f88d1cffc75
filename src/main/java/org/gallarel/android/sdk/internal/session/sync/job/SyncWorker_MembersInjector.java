/*
 * Fills two fields of an existing SyncWorker instead of constructing one. injectMembers takes one
 * value from each stored provider and writes it straight into the instance through the two static
 * setters. Those setters can also be called on their own with values the caller already has.
 */
package org.gallarel.android.sdk.internal.session.sync.job;

import injectapi.MembersInjector;

import org.gallarel.android.sdk.internal.di.WorkManagerProvider;
import org.gallarel.android.sdk.internal.session.sync.SyncTask;

import providers.Provider;

public final class SyncWorker_MembersInjector implements MembersInjector<SyncWorker> {
  private final Provider<SyncTask> syncTaskProvider;

  private final Provider<WorkManagerProvider> workManagerProvider;

  public SyncWorker_MembersInjector(Provider<SyncTask> syncTaskProvider,
      Provider<WorkManagerProvider> workManagerProvider) {
    this.syncTaskProvider = syncTaskProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<SyncWorker> create(Provider<SyncTask> syncTaskProvider,
      Provider<WorkManagerProvider> workManagerProvider) {
    return new SyncWorker_MembersInjector(syncTaskProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(SyncWorker instance) {
    // syncTask is set before workManagerProvider, so if the first provider throws, this call
    // leaves neither field set.
    injectSyncTask(instance, syncTaskProvider.get());
    injectWorkManagerProvider(instance, workManagerProvider.get());
  }

  public static void injectSyncTask(SyncWorker instance, SyncTask syncTask) {
    instance.syncTask = syncTask;
  }

  public static void injectWorkManagerProvider(SyncWorker instance,
      WorkManagerProvider workManagerProvider) {
    instance.workManagerProvider = workManagerProvider;
  }
}
