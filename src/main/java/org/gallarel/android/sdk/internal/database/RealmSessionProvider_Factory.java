/*
 * Produces RealmSessionProvider objects from a single e_2 value. That value is taken from the held
 * a_2 object each time get runs and passed through newInstance to the constructor.
 */
package org.gallarel.android.sdk.internal.database;

import app.inject.c_2;

import app.realm.e_2;

import tg.a_2;

public final class RealmSessionProvider_Factory implements c_2<RealmSessionProvider> {
  private final a_2<e_2> monarchyProvider;

  public RealmSessionProvider_Factory(a_2<e_2> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public RealmSessionProvider get() {
    return newInstance(monarchyProvider.get());
  }

  public static RealmSessionProvider_Factory create(
      a_2<e_2> monarchyProvider) {
    return new RealmSessionProvider_Factory(monarchyProvider);
  }

  /**
   * Static entry for callers that already hold the e_2 value. get uses it too, so both paths
   * construct the same way.
   */
  public static RealmSessionProvider newInstance(e_2 monarchy) {
    return new RealmSessionProvider(monarchy);
  }
}
