/*
 * Defers building a room summary Realm query until a is called with a c1_2 context, then passes
 * the stored data source and params to one of three static queries on RoomSummaryDataSource chosen
 * by variant.
 */
package org.gallarel.android.sdk.internal.session.room.summary;

import io.realm.RealmQuery;
import io.realm.c1_2;

import app.realm.e_2;

import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams;

// Builds a room summary query from the params; the variant picks which query of the data source is used.
public final class RoomSummaryRealmQuery implements e_2.k_2 {
  public final int variant;

  public final RoomSummaryDataSource dataSource;

  public final RoomSummaryQueryParams params;

  public RoomSummaryRealmQuery(RoomSummaryDataSource dataSource, RoomSummaryQueryParams params,
                               int variant) {
    this.variant = variant;
    this.dataSource = dataSource;
    this.params = params;
  }

  @Override
  public final RealmQuery a(c1_2 context) {
    switch (variant) {
      case 0:
        return RoomSummaryDataSource.queryRoomSummaries(dataSource, params, context);
      case 1:
        return RoomSummaryDataSource.queryRoomSummariesLive(dataSource, params, context);
    }

    // Every variant other than 0 and 1, for example 2 or -1, falls through the switch to
    // queryRoomSummaryIds.
    return RoomSummaryDataSource.queryRoomSummaryIds(dataSource, params, context);
  }
}
