/*
 * Defers building a Realm query for room state events. It keeps a data source, a state key, a
 * value and a query value, and when a is called with a c1_2 context it passes them to one of two
 * static builders on StateEventDataSource.
 */
package org.gallarel.android.sdk.internal.session.room.state;

import io.realm.RealmQuery;
import io.realm.c1_2;

import java.util.Set;

import app.realm.e_2;

import org.gallarel.android.sdk.api.query.QueryStateEventValue;

// Builds a state event query; variant 0 takes a single String value, any other variant a Set.
public final class StateEventQuery implements e_2.k_2 {
  /**
   * Must agree with the runtime type of value; otherwise the cast in a throws ClassCastException
   * for any non-null value.
   */
  public final int variant;
  public final StateEventDataSource dataSource;
  public final String stateKey;
  public final Object value;
  public final QueryStateEventValue queryValue;

  public StateEventQuery(StateEventDataSource dataSource, String stateKey, Object value,
          QueryStateEventValue queryValue, int variant) {
    this.variant = variant;
    this.dataSource = dataSource;
    this.stateKey = stateKey;
    this.value = value;
    this.queryValue = queryValue;
  }

  @Override
  public final RealmQuery a(c1_2 context) {
    switch (variant) {
      case 0:
        return StateEventDataSource.buildStateEventQuery(dataSource, stateKey, (String) value, queryValue, context);
      default:
        // Variants other than 0, for example 1 or -1, arrive here and read value as a set of
        // strings.
        return StateEventDataSource.buildStateEventsQuery(dataSource, stateKey, (Set<String>) value, queryValue, context);
    }
  }
}
