/*
 * Builds Normalizer objects, which need no dependencies. Since the factory holds no state, create
 * hands out one shared instance from a holder class, while get() and newInstance still construct a
 * new Normalizer on every call.
 */
package org.gallarel.android.sdk.internal.util;

import app.inject.c_2;

public final class Normalizer_Factory implements c_2<Normalizer> {
  @Override
  public Normalizer get() {
    return newInstance();
  }

  public static Normalizer_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static Normalizer newInstance() {
    return new Normalizer();
  }

  /**
   * INSTANCE is set when this holder class is initialized, which happens on the first getInstance
   * call.
   */
  public static final class InstanceHolder {
    private static final Normalizer_Factory INSTANCE = new Normalizer_Factory();

    private InstanceHolder() {}

    public static Normalizer_Factory getInstance() {
      return INSTANCE;
    }
  }
}
