/*
 * Creates StateEventDataSource objects from three stored sources: an e_2 kept under the name
 * monarchyProvider, a RealmSessionProvider and a QueryStringValueProcessor. Each get call reads
 * one value from every source and hands them, in that order, to newInstance, which calls the
 * constructor. The constructor and create only keep the sources, so nothing is resolved before
 * get.
 */
package org.gallarel.android.sdk.internal.session.room.state;

import app.inject.c_2;

import app.realm.e_2;

import org.gallarel.android.sdk.internal.database.RealmSessionProvider;
import org.gallarel.android.sdk.internal.query.QueryStringValueProcessor;

public final class StateEventDataSource_Factory implements c_2<StateEventDataSource> {
  private final tg.a_2<e_2> monarchyProvider;

  private final tg.a_2<RealmSessionProvider> realmSessionProvider;

  private final tg.a_2<QueryStringValueProcessor> queryStringValueProcessorProvider;

  public StateEventDataSource_Factory(tg.a_2<e_2> monarchyProvider,
      tg.a_2<RealmSessionProvider> realmSessionProvider,
      tg.a_2<QueryStringValueProcessor> queryStringValueProcessorProvider) {
    this.monarchyProvider = monarchyProvider;
    this.realmSessionProvider = realmSessionProvider;
    this.queryStringValueProcessorProvider = queryStringValueProcessorProvider;
  }

  @Override
  public StateEventDataSource get() {
    // A fresh read from all three sources happens on each call, so two calls build two separate
    // data sources.
    return newInstance(monarchyProvider.get(), realmSessionProvider.get(), queryStringValueProcessorProvider.get());
  }

  public static StateEventDataSource_Factory create(tg.a_2<e_2> monarchyProvider,
      tg.a_2<RealmSessionProvider> realmSessionProvider,
      tg.a_2<QueryStringValueProcessor> queryStringValueProcessorProvider) {
    return new StateEventDataSource_Factory(monarchyProvider, realmSessionProvider, queryStringValueProcessorProvider);
  }

  public static StateEventDataSource newInstance(e_2 monarchy, RealmSessionProvider realmSessionProvider,
      QueryStringValueProcessor queryStringValueProcessor) {
    // The argument order here must match StateEventDataSource's constructor, and no argument is
    // checked.
    return new StateEventDataSource(monarchy, realmSessionProvider, queryStringValueProcessor);
  }
}
