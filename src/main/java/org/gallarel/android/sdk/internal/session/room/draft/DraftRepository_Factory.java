/*
 * Creates DraftRepository objects from an e_2 value and a RealmSessionProvider, both read from a_2
 * fields on each get call. DefaultDraftService_Factory takes a DraftRepository through its own a_2
 * field. newInstance builds a repository directly from concrete arguments.
 */
package org.gallarel.android.sdk.internal.session.room.draft;

import app.inject.c_2;

import app.realm.e_2;

import org.gallarel.android.sdk.internal.database.RealmSessionProvider;

import tg.a_2;

public final class DraftRepository_Factory implements c_2<DraftRepository> {
  private final a_2<e_2> monarchyProvider;

  private final a_2<RealmSessionProvider> realmSessionProvider;

  public DraftRepository_Factory(a_2<e_2> monarchyProvider,
      a_2<RealmSessionProvider> realmSessionProvider) {
    this.monarchyProvider = monarchyProvider;
    this.realmSessionProvider = realmSessionProvider;
  }

  @Override
  public DraftRepository get() {
    return newInstance(monarchyProvider.get(), realmSessionProvider.get());
  }

  public static DraftRepository_Factory create(
      a_2<e_2> monarchyProvider,
      a_2<RealmSessionProvider> realmSessionProvider) {
    return new DraftRepository_Factory(monarchyProvider, realmSessionProvider);
  }

  /**
   * The arguments map one-to-one, in the same order, onto the DraftRepository constructor.
   */
  public static DraftRepository newInstance(e_2 monarchy,
      RealmSessionProvider realmSessionProvider) {
    return new DraftRepository(monarchy, realmSessionProvider);
  }
}
