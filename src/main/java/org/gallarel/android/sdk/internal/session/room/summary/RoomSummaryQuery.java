/*
 * Defers building a Realm query until a is called with a c1_2 context, then passes the stored data
 * source, query params and sort order to one of six static builders chosen by variant. Variants 0
 * to 4 read the three values as a RoomSummaryDataSource, RoomSummaryQueryParams and RoomSortOrder.
 * Every other variant reads them as a RoomAccountDataDataSource, a String and a Set. Since the
 * fields are typed as Object, whoever creates an instance must pair the variant with values of the
 * matching types.
 */
package org.gallarel.android.sdk.internal.session.room.summary;

import io.realm.RealmQuery;
import io.realm.c1_2;

import java.util.Set;

import app.realm.e_2;

import org.gallarel.android.sdk.api.session.room.RoomSortOrder;
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams;
import org.gallarel.android.sdk.internal.session.room.accountdata.RoomAccountDataDataSource;

// Builds one of several Realm queries; the variant picks the query and the types of the held values.
public final class RoomSummaryQuery implements e_2.k_2 {
  /**
   * Picks the builder in a. For example, variant 2 builds the paged room summaries query, while 5
   * or any negative value reaches the account data branch.
   */
  public final int variant;
  public final Object dataSource;
  public final Object queryParams;
  public final Object sortOrder;

  public RoomSummaryQuery(Object dataSource, int variant, Object queryParams, Object sortOrder) {
    this.variant = variant;
    this.dataSource = dataSource;
    this.queryParams = queryParams;
    this.sortOrder = sortOrder;
  }

  @Override
  public final RealmQuery a(c1_2 context) {
    switch (variant) {
      case 0:
        return RoomSummaryDataSource.buildRoomSummariesQuery(((RoomSummaryDataSource) dataSource), ((RoomSummaryQueryParams) queryParams),
            ((RoomSortOrder) sortOrder), context);
      case 1:
        return RoomSummaryDataSource.buildRoomSummariesLiveQuery(((RoomSummaryDataSource) dataSource), ((RoomSummaryQueryParams) queryParams),
            ((RoomSortOrder) sortOrder), context);
      case 2:
        return RoomSummaryDataSource.buildPagedRoomSummariesQuery(((RoomSummaryDataSource) dataSource), ((RoomSummaryQueryParams) queryParams),
            ((RoomSortOrder) sortOrder), context);
      case 3:
        return RoomSummaryDataSource.buildFilteredRoomSummariesQuery(((RoomSummaryDataSource) dataSource), ((RoomSummaryQueryParams) queryParams),
            ((RoomSortOrder) sortOrder), context);
      case 4:
        // Unlike cases 0 to 3, this builder is a static method on a separate class,
        // RoomSummaryDataSource$getUpdatablePagedRoomSummariesLive$1, not on
        // RoomSummaryDataSource.
        return RoomSummaryDataSource$getUpdatablePagedRoomSummariesLive$1.buildQuery((RoomSummaryDataSource) dataSource,
                (RoomSummaryQueryParams) queryParams, (RoomSortOrder) sortOrder, context);
      // In this branch queryParams is cast to String and sortOrder to Set, so a non-null value of
      // another type throws ClassCastException.
      default:
        return RoomAccountDataDataSource.buildAccountDataQuery((RoomAccountDataDataSource) dataSource,
                (String) queryParams, (Set) sortOrder, context);
    }
  }
}
