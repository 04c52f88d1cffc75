/*
 * Creates a SyncRequestStateTracker bound to a CoroutineScope taken from the stored provider. get
 * resolves the scope on each call and passes it to newInstance. The constructor and create only
 * keep the provider, so no scope is requested until get runs.
 */
package org.gallarel.android.sdk.internal.session.sync;

import app.inject.Factory;

import kotlinx.coroutines.CoroutineScope;

import provider.Provider2;

public final class SyncRequestStateTracker_Factory implements Factory<SyncRequestStateTracker> {
  private final Provider2<CoroutineScope> coroutineScopeProvider;

  public SyncRequestStateTracker_Factory(Provider2<CoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public SyncRequestStateTracker get() {
    return newInstance(coroutineScopeProvider.get());
  }

  public static SyncRequestStateTracker_Factory create(
      Provider2<CoroutineScope> coroutineScopeProvider) {
    return new SyncRequestStateTracker_Factory(coroutineScopeProvider);
  }

  public static SyncRequestStateTracker newInstance(CoroutineScope coroutineScope) {
    return new SyncRequestStateTracker(coroutineScope);
  }
}
