/*
 * Bundles an integer selector and two captured values into one Monarchy query object, so that a
 * single class can stand in for seven different Realm query builders. When Monarchy asks for a
 * query, createQuery passes the Realm instance along with the captured values, cast to the types
 * the chosen builder takes, and returns that builder's result. The fields are final and are set
 * only by the constructors, so one object yields the same kind of query on every call.
 */
package org.gallarel.android.sdk.internal.session.room;

import com.zhuinden.monarchy.Monarchy;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;
import java.util.Set;

import org.gallarel.android.sdk.internal.session.room.location.DefaultLocationSharingService;
import org.gallarel.android.sdk.internal.session.room.read.DefaultReadService;
import org.gallarel.android.sdk.internal.session.room.relation.DefaultRelationService;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryDataSource;
import org.gallarel.android.sdk.internal.session.user.UserDataSource;
import org.gallarel.android.sdk.internal.session.user.accountdata.UserAccountDataDataSource;

public final class ChatNotificationHandler implements Monarchy.Query {
  public final int kind;

  public final Object first;

  public final Object second;

  public ChatNotificationHandler(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  /**
   * Takes a String as the first value but stores the same three fields as the other constructor,
   * so both build equivalent objects from equal arguments.
   */
  public ChatNotificationHandler(int kind, String first, Object second) {
    this.kind = kind;
    this.second = second;
    this.first = first;
  }

  // kind selects which query builder receives the captured values
  @Override
  public final RealmQuery createQuery(Realm realm) {
    // What first and second hold depends on kind: for 0 both are Strings, and for 1 to 3 first is
    // a String and second the service passed back to its own builder. A mismatch between kind and
    // the stored types shows up only here, as a ClassCastException, not at construction.
    switch (kind) {
      case 0:
        return DefaultRoomService.createRoomQuery((String) first, (String) second, realm);
      case 1:
        return DefaultLocationSharingService.createLocationShareQuery((DefaultLocationSharingService) second, (String) first, realm);
      case 2:
        return DefaultReadService.createReadQuery((DefaultReadService) second, (String) first, realm);
      case 3:
        return DefaultRelationService.createRelationQuery((DefaultRelationService) second, (String) first, realm);
      case 4:
        return RoomSummaryDataSource.createSummariesQuery((List) first, (List) second, realm);
      case 5:
        return UserDataSource.createUsersQuery((String) first, (Set) second, realm);
      // Any kind outside 0 to 5, negative values included, lands here, with first read as the
      // account data source and second as a Set.
      default:
        return UserAccountDataDataSource.createAccountDataQuery((UserAccountDataDataSource) first, (Set) second, realm);
    }
  }
}
