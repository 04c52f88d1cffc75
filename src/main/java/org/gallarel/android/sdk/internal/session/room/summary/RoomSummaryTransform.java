/*
 * Converts room summary entities through static helpers on RoomSummaryDataSource, with two entry
 * points, map and apply, each switching on variant. map covers variants 0, 1, 2, 4, 5, 7 and 9 and
 * falls back to mapToSummaryEntry. apply covers 3 and 6 and falls back to toRoomSummary. The
 * conversion therefore depends on both the entry point and the variant: variant 3 through map
 * reaches mapToSummaryEntry, but through apply it reaches toOptionalRoomSummary.
 */
package org.gallarel.android.sdk.internal.session.room.summary;

import java.util.List;

import app.realm.e_2;

import org.gallarel.android.sdk.internal.database.model.LocalRoomSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity;

// Maps room summary entities; the variant picks which conversion of the data source is applied.
public final class RoomSummaryTransform implements e_2.j_2, m.a_2 {
  public final int variant;
  public final RoomSummaryDataSource dataSource;

  public RoomSummaryTransform(RoomSummaryDataSource dataSource, int variant) {
    this.variant = variant;
    this.dataSource = dataSource;
  }

  @Override
  public Object map(Object entity) {
    switch (variant) {
      case 0:
        return RoomSummaryDataSource.mapToRoomSummary(dataSource, ((RoomSummaryEntity) entity));
      case 1:
        return RoomSummaryDataSource.mapToRoomSummaryItem(dataSource, ((RoomSummaryEntity) entity));
      case 2:
        // Only this branch of map expects a LocalRoomSummaryEntity; every other branch casts to
        // RoomSummaryEntity.
        return RoomSummaryDataSource.mapLocalToRoomSummary(dataSource, ((LocalRoomSummaryEntity) entity));
      case 4:
        return RoomSummaryDataSource.mapToLiveRoomSummary(dataSource, ((RoomSummaryEntity) entity));
      case 5:
        return RoomSummaryDataSource.mapToSpaceSummary(dataSource, ((RoomSummaryEntity) entity));
      case 7:
        return RoomSummaryDataSource.mapToSpaceChildSummary(dataSource, ((RoomSummaryEntity) entity));
      case 9:
        return RoomSummaryDataSource.mapToParentSummary(dataSource, ((RoomSummaryEntity) entity));
    }

    // Variants 3, 6, 8 and any unlisted value reach this default when called through map.
    return RoomSummaryDataSource.mapToSummaryEntry(dataSource, ((RoomSummaryEntity) entity));
  }

  @Override
  public Object apply(Object realmList) {
    switch (variant) {
      case 3:
        return RoomSummaryDataSource.toOptionalRoomSummary(dataSource, ((RoomSummaryEntity) realmList));
      case 6:
        // Only this branch takes a whole list of entities rather than a single one.
        return RoomSummaryDataSource.toRoomSummaryList(dataSource, ((List<RoomSummaryEntity>) realmList));
    }

    return RoomSummaryDataSource.toRoomSummary(dataSource, ((RoomSummaryEntity) realmList));
  }
}
