/*
 * Supplies a ClearCacheTask from CryptoModule.providesClearCacheTask, called on CryptoModule
 * itself rather than on its Companion. get() reads the RealmConfiguration provider on every call
 * and passes the value to the static providesClearCacheTask, which checks the module's result with
 * ResourceUtils.checkNotNull and returns it.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import org.gallarel.android.sdk.internal.session.cache.ClearCacheTask;

import util.ResourceUtils;

import provider.Provider;

public final class CryptoModule_ProvidesClearCacheTaskFactory implements Factory<ClearCacheTask> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public CryptoModule_ProvidesClearCacheTaskFactory(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  public static CryptoModule_ProvidesClearCacheTaskFactory create(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new CryptoModule_ProvidesClearCacheTaskFactory(realmConfigurationProvider);
  }

  /**
   * Usable on its own when the configuration is already built.
   */
  public static ClearCacheTask providesClearCacheTask(RealmConfiguration realmConfiguration) {
    ClearCacheTask task = CryptoModule.providesClearCacheTask(realmConfiguration);
    ResourceUtils.checkNotNull(task);
    return task;
  }

  @Override
  public ClearCacheTask get() {
    return providesClearCacheTask(realmConfigurationProvider.get());
  }
}
