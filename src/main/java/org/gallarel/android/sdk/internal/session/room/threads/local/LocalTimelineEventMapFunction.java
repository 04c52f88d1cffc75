/*
 * Maps a TimelineEventEntity through one of four static helpers on DefaultThreadsLocalService for
 * the e_2.j_2 interface. The index is fixed at construction.
 */
package org.gallarel.android.sdk.internal.session.room.threads.local;

import app.realm.e_2;

import org.gallarel.android.sdk.internal.database.model.TimelineEventEntity;

public final class LocalTimelineEventMapFunction implements e_2.j_2 {
  public final int mapIndex;
  public final DefaultThreadsLocalService service;

  public LocalTimelineEventMapFunction(DefaultThreadsLocalService service, int mapIndex) {
    this.mapIndex = mapIndex;
    this.service = service;
  }

  @Override
  public final Object map(Object obj) {
    // The numbering follows LocalThreadsQueryFunction: 0 live marked, 1 marked, 2 live all, and
    // anything else the plain thread mapper. Objects that are neither TimelineEventEntity nor null
    // throw ClassCastException.
    switch (mapIndex) {
      case 0: return DefaultThreadsLocalService.mapLiveMarkedThreadEvent(service, (TimelineEventEntity) obj);
      case 1: return DefaultThreadsLocalService.mapMarkedThreadEvent(service, (TimelineEventEntity) obj);
      case 2: return DefaultThreadsLocalService.mapLiveThreadEvent(service, (TimelineEventEntity) obj);
      default: return DefaultThreadsLocalService.mapThreadEvent(service, (TimelineEventEntity) obj);
    }
  }
}
