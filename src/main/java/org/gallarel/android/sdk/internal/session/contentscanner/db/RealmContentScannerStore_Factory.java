/*
 * Builds a RealmContentScannerStore from a j1_2 and a Clock, each read from a stored supplier when
 * get runs. newInstance takes the resolved pair directly.
 */
package org.gallarel.android.sdk.internal.session.contentscanner.db;

import app.inject.c_2;

import io.realm.j1_2;

import org.gallarel.android.sdk.internal.util.time.Clock;

import tg.a_2;

public final class RealmContentScannerStore_Factory implements c_2<RealmContentScannerStore> {
  private final a_2<j1_2> realmConfigurationProvider;

  private final a_2<Clock> clockProvider;

  public RealmContentScannerStore_Factory(a_2<j1_2> realmConfigurationProvider,
      a_2<Clock> clockProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public RealmContentScannerStore get() {
    // The configuration is fetched before the clock. Each get yields a separate store object built
    // from whatever the suppliers return at that moment.
    return newInstance(realmConfigurationProvider.get(), clockProvider.get());
  }

  public static RealmContentScannerStore_Factory create(
      a_2<j1_2> realmConfigurationProvider, a_2<Clock> clockProvider) {
    return new RealmContentScannerStore_Factory(realmConfigurationProvider, clockProvider);
  }

  public static RealmContentScannerStore newInstance(j1_2 realmConfiguration,
      Clock clock) {
    return new RealmContentScannerStore(realmConfiguration, clock);
  }
}
