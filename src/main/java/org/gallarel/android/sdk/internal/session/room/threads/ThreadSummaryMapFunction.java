/*
 * Bridges the m.a_2 and e_2.j_2 callback interfaces to static helpers of DefaultThreadsService,
 * using the stored service. apply goes to transformThreadSummary and map goes to mapThreadSummary.
 */
package org.gallarel.android.sdk.internal.session.room.threads;

import app.realm.e_2;

import org.gallarel.android.sdk.internal.database.model.threads.ThreadSummaryEntity;

public final class ThreadSummaryMapFunction implements m.a_2, e_2.j_2 {
  public final DefaultThreadsService service;

  public ThreadSummaryMapFunction(DefaultThreadsService service) {
    this.service = service;
  }

  @Override
  public Object apply(Object obj) {
    // The cast accepts only ThreadSummaryEntity or null. Any other object throws
    // ClassCastException before the helper runs.
    return DefaultThreadsService.transformThreadSummary(service, (ThreadSummaryEntity) obj);
  }

  @Override
  public Object map(Object obj) {
    return DefaultThreadsService.mapThreadSummary(service, (ThreadSummaryEntity) obj);
  }
}
