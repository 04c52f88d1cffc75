/*
 * Produces ReadReceiptsSummaryMapper objects that wrap a RealmSessionProvider. The field named
 * realmSessionProvider holds an a_2 object, not the provider itself. get calls get on that field
 * to obtain a provider, then constructs the mapper through newInstance.
 */
package org.gallarel.android.sdk.internal.database.mapper;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.database.RealmSessionProvider;

import tg.a_2;

public final class ReadReceiptsSummaryMapper_Factory implements c_2<ReadReceiptsSummaryMapper> {
  private final a_2<RealmSessionProvider> realmSessionProvider;

  public ReadReceiptsSummaryMapper_Factory(
      a_2<RealmSessionProvider> realmSessionProvider) {
    this.realmSessionProvider = realmSessionProvider;
  }

  @Override
  public ReadReceiptsSummaryMapper get() {
    return newInstance(realmSessionProvider.get());
  }

  public static ReadReceiptsSummaryMapper_Factory create(
      a_2<RealmSessionProvider> realmSessionProvider) {
    return new ReadReceiptsSummaryMapper_Factory(realmSessionProvider);
  }

  /**
   * Takes an actual RealmSessionProvider, unlike create and the factory constructor, which take
   * the a_2 wrapper.
   */
  public static ReadReceiptsSummaryMapper newInstance(RealmSessionProvider realmSessionProvider) {
    return new ReadReceiptsSummaryMapper(realmSessionProvider);
  }
}
