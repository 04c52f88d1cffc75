/*
 * Creates DefaultHomeServerHistoryService objects from one held a_2 field of e_2. get() takes a
 * fresh value from that field on each call and passes it to newInstance(), which only runs the
 * constructor, so every call yields a new service object.
 */
package org.gallarel.android.sdk.internal.auth;

import app.inject.c_2;

import app.realm.e_2;

import tg.a_2;

public final class DefaultHomeServerHistoryService_Factory implements c_2<DefaultHomeServerHistoryService> {
  private final a_2<e_2> monarchyProvider;

  public DefaultHomeServerHistoryService_Factory(
      a_2<e_2> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public DefaultHomeServerHistoryService get() {
    return newInstance(monarchyProvider.get());
  }

  public static DefaultHomeServerHistoryService_Factory create(
      a_2<e_2> monarchyProvider) {
    return new DefaultHomeServerHistoryService_Factory(monarchyProvider);
  }

  public static DefaultHomeServerHistoryService newInstance(
      e_2 monarchy) {
    return new DefaultHomeServerHistoryService(monarchy);
  }
}
