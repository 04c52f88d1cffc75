/*
 * Builds RealmKeysUtils from an Android Context and a SecretStoringUtils, each read from its held
 * a_2 object when get runs. get delegates to newInstance, which calls the constructor, so every
 * get yields a new RealmKeysUtils. create wraps the factory's constructor as a static call.
 */
package org.gallarel.android.sdk.internal.database;

import app.inject.c_2;

import android.content.Context;

import org.gallarel.android.sdk.api.securestorage.SecretStoringUtils;

import tg.a_2;

public final class RealmKeysUtils_Factory implements c_2<RealmKeysUtils> {
  private final a_2<Context> contextProvider;

  private final a_2<SecretStoringUtils> secretStoringUtilsProvider;

  public RealmKeysUtils_Factory(a_2<Context> contextProvider,
      a_2<SecretStoringUtils> secretStoringUtilsProvider) {
    this.contextProvider = contextProvider;
    this.secretStoringUtilsProvider = secretStoringUtilsProvider;
  }

  @Override
  public RealmKeysUtils get() {
    // The Context is read before the SecretStoringUtils, matching the constructor's argument
    // order.
    return newInstance(contextProvider.get(), secretStoringUtilsProvider.get());
  }

  public static RealmKeysUtils_Factory create(a_2<Context> contextProvider,
      a_2<SecretStoringUtils> secretStoringUtilsProvider) {
    return new RealmKeysUtils_Factory(contextProvider, secretStoringUtilsProvider);
  }

  public static RealmKeysUtils newInstance(Context context,
      SecretStoringUtils secretStoringUtils) {
    return new RealmKeysUtils(context, secretStoringUtils);
  }
}
