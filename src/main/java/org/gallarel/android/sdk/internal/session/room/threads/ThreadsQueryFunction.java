/*
 * Supplies a RealmQuery for the e_2.k_2 interface by calling one of two static query builders on
 * DefaultThreadsService, chosen by a fixed index.
 */
package org.gallarel.android.sdk.internal.session.room.threads;

import io.realm.RealmQuery;
import io.realm.c1_2;

import app.realm.e_2;

public final class ThreadsQueryFunction implements e_2.k_2 {
  public final int queryIndex;
  public final DefaultThreadsService service;

  public ThreadsQueryFunction(DefaultThreadsService service, int queryIndex) {
    this.queryIndex = queryIndex;
    this.service = service;
  }

  @Override
  public final RealmQuery a(c1_2 realm) {
    // Index 0 selects the live summaries query. Every other value, including negative ones, falls
    // to createThreadSummariesQuery.
    switch (queryIndex) {
      case 0: return DefaultThreadsService.createLiveThreadSummariesQuery(service, realm);
      default: return DefaultThreadsService.createThreadSummariesQuery(service, realm);
    }
  }
}
