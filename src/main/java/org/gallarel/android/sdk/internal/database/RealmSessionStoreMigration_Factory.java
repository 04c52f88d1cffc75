/*
 * Constructs RealmSessionStoreMigration with a Normalizer pulled from the held a_2 object on each
 * get call. create builds the factory statically. newInstance is the one place the constructor is
 * called, shared by get and by callers that already hold a Normalizer.
 */
package org.gallarel.android.sdk.internal.database;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.util.Normalizer;

import tg.a_2;

public final class RealmSessionStoreMigration_Factory implements c_2<RealmSessionStoreMigration> {
  private final a_2<Normalizer> normalizerProvider;

  public RealmSessionStoreMigration_Factory(a_2<Normalizer> normalizerProvider) {
    this.normalizerProvider = normalizerProvider;
  }

  @Override
  public RealmSessionStoreMigration get() {
    return newInstance(normalizerProvider.get());
  }

  public static RealmSessionStoreMigration_Factory create(
      a_2<Normalizer> normalizerProvider) {
    return new RealmSessionStoreMigration_Factory(normalizerProvider);
  }

  public static RealmSessionStoreMigration newInstance(Normalizer normalizer) {
    return new RealmSessionStoreMigration(normalizer);
  }
}
