/*
 * Supplies the ClearCacheTask that CryptoModule.Companion.providesClearCacheTask builds from a
 * RealmConfiguration. get() reads the configuration provider on every call and hands the value to
 * the static providesClearCacheTask. That method runs the module method and passes its result
 * through ResourceUtils.checkNotNull before returning it.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import org.gallarel.android.sdk.internal.session.cache.ClearCacheTask;

import util.ResourceUtils;

import provider.Provider;

public final class CryptoModule_Companion_ProvidesClearCacheTaskFactory implements Factory<ClearCacheTask> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public CryptoModule_Companion_ProvidesClearCacheTaskFactory(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  public static CryptoModule_Companion_ProvidesClearCacheTaskFactory create(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new CryptoModule_Companion_ProvidesClearCacheTaskFactory(realmConfigurationProvider);
  }

  /**
   * Usable on its own by code that already holds a built RealmConfiguration, without going through
   * a provider.
   */
  public static ClearCacheTask providesClearCacheTask(RealmConfiguration realmConfiguration) {
    ClearCacheTask task = CryptoModule.Companion.providesClearCacheTask(realmConfiguration);
    ResourceUtils.checkNotNull(task);
    return task;
  }

  @Override
  public ClearCacheTask get() {
    return providesClearCacheTask(realmConfigurationProvider.get());
  }
}
