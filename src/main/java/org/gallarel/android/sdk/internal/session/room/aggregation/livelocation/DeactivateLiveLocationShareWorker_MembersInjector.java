/*
 * Sets the session RealmConfiguration on a DeactivateLiveLocationShareWorker after the worker has
 * been built, as a MembersInjector for field injection. injectMembers resolves the held provider
 * and writes the result through the static injectRealmConfiguration, which the graph can also call
 * directly.
 */
package org.gallarel.android.sdk.internal.session.room.aggregation.livelocation;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.di.SessionDatabase;

public final class DeactivateLiveLocationShareWorker_MembersInjector implements MembersInjector<DeactivateLiveLocationShareWorker> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DeactivateLiveLocationShareWorker_MembersInjector(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public void injectMembers(DeactivateLiveLocationShareWorker instance) {
    // Reads the provider on every call, so each worker gets whatever configuration the provider
    // returns then.
    injectRealmConfiguration(instance, realmConfigurationProvider.get());
  }

  public static MembersInjector<DeactivateLiveLocationShareWorker> create(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DeactivateLiveLocationShareWorker_MembersInjector(realmConfigurationProvider);
  }

  /**
   * Writes straight to the worker's realmConfiguration field, so that field must be reachable from
   * this package; the SessionDatabase annotation marks which configuration binding is meant.
   */
  @SessionDatabase
  public static void injectRealmConfiguration(DeactivateLiveLocationShareWorker instance,
      RealmConfiguration realmConfiguration) {
    instance.realmConfiguration = realmConfiguration;
  }
}
