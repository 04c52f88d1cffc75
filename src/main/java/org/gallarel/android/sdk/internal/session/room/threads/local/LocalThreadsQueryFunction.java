/*
 * Supplies a RealmQuery for the e_2.k_2 interface. It calls one of four static query builders on
 * DefaultThreadsLocalService, picked by the index fixed at construction.
 */
package org.gallarel.android.sdk.internal.session.room.threads.local;

import io.realm.RealmQuery;
import io.realm.c1_2;

import app.realm.e_2;

public final class LocalThreadsQueryFunction implements e_2.k_2 {
  public final int queryIndex;
  public final DefaultThreadsLocalService service;

  public LocalThreadsQueryFunction(DefaultThreadsLocalService service, int queryIndex) {
    this.queryIndex = queryIndex;
    this.service = service;
  }

  @Override
  public final RealmQuery a(c1_2 realm) {
    // Indexes 0 and 1 build the marked-thread queries, live and plain. Index 2 builds the live
    // query over all threads. Index 3 and any other value, such as 7 or -1, reach
    // createAllThreadsQuery.
    switch (queryIndex) {
      case 0: return DefaultThreadsLocalService.createLiveMarkedThreadsQuery(service, realm);
      case 1: return DefaultThreadsLocalService.createMarkedThreadsQuery(service, realm);
      case 2: return DefaultThreadsLocalService.createLiveAllThreadsQuery(service, realm);
      default: return DefaultThreadsLocalService.createAllThreadsQuery(service, realm);
    }
  }
}
