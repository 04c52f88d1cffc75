/*
 * Creates ScalarTokenStore objects, each given the single value read from the stored source.
 * newInstance does the construction, so a caller holding that value can bypass the factory.
 */
package org.gallarel.android.sdk.internal.session.widgets.token;

import app.inject.c_2;

import app.realm.e_2;

import tg.a_2;

public final class ScalarTokenStore_Factory implements c_2<ScalarTokenStore> {
  /**
   * Its get() result becomes the store's only constructor argument.
   */
  private final a_2<e_2> monarchyProvider;

  public ScalarTokenStore_Factory(a_2<e_2> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public ScalarTokenStore get() {
    return newInstance(monarchyProvider.get());
  }

  public static ScalarTokenStore_Factory create(
      a_2<e_2> monarchyProvider) {
    return new ScalarTokenStore_Factory(monarchyProvider);
  }

  public static ScalarTokenStore newInstance(e_2 monarchy) {
    return new ScalarTokenStore(monarchy);
  }
}
