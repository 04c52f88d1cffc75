/*
 * Builds WaveFormSanitizer objects that take no arguments. get() and newInstance() both create a
 * new sanitizer on every call, while create() always returns the single factory kept in
 * InstanceHolder.
 */
package org.gallarel.android.sdk.internal.session.room.send;

import app.inject.c_2;

public final class WaveFormSanitizer_Factory implements c_2<WaveFormSanitizer> {
  @Override
  public WaveFormSanitizer get() {
    return newInstance();
  }

  public static WaveFormSanitizer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WaveFormSanitizer newInstance() {
    return new WaveFormSanitizer();
  }

  /**
   * The holder class is initialised on first access, so INSTANCE is built the first time create()
   * runs, and Java class initialisation makes that happen only once.
   */
  public static final class InstanceHolder {
    private static final WaveFormSanitizer_Factory INSTANCE = new WaveFormSanitizer_Factory();

    private InstanceHolder() {}
  }
}
