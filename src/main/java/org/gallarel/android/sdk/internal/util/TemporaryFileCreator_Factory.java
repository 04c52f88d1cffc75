/*
 * Creates TemporaryFileCreator objects from an Android Context, which is fetched from the stored
 * source on each get() call and passed to newInstance.
 */
package org.gallarel.android.sdk.internal.util;

import app.inject.c_2;

import android.content.Context;

import tg.a_2;

public final class TemporaryFileCreator_Factory implements c_2<TemporaryFileCreator> {
  private final a_2<Context> contextProvider;

  public TemporaryFileCreator_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TemporaryFileCreator get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Unlike the dependency-free factories, each create call makes a new factory object, because
   * every factory must hold its own Context source.
   */
  public static TemporaryFileCreator_Factory create(a_2<Context> contextProvider) {
    return new TemporaryFileCreator_Factory(contextProvider);
  }

  public static TemporaryFileCreator newInstance(Context context) {
    return new TemporaryFileCreator(context);
  }
}
