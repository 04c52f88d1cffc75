/*
 * Supplies IdentityApiProvider objects, which need no inputs, through one shared factory object.
 */
package org.gallarel.android.sdk.internal.session.identity;

import app.inject.Factory;

public final class IdentityApiProvider_Factory implements Factory<IdentityApiProvider> {
  @Override
  public IdentityApiProvider get() {
    return newInstance();
  }

  public static IdentityApiProvider_Factory create() {
    return InstanceHolder.instance();
  }

  public static IdentityApiProvider newInstance() {
    return new IdentityApiProvider();
  }

  /**
   * The holder class creates the single factory only when create() first touches it. JVM class
   * initialisation runs that just once, but get() still returns a new IdentityApiProvider each
   * time.
   */
  public static final class InstanceHolder {
    private static final IdentityApiProvider_Factory INSTANCE = new IdentityApiProvider_Factory();

    private InstanceHolder() {}

    public static IdentityApiProvider_Factory instance() {
      return INSTANCE;
    }
  }
}
