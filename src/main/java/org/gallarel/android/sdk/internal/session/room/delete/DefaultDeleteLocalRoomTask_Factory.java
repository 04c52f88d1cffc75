/*
 * Supplies DefaultDeleteLocalRoomTask objects through the c_2 get method, each built around the
 * e_2 value that the single stored a_2 field returns at that moment.
 */
package org.gallarel.android.sdk.internal.session.room.delete;

import app.inject.c_2;

import app.realm.e_2;

import tg.a_2;

public final class DefaultDeleteLocalRoomTask_Factory implements c_2<DefaultDeleteLocalRoomTask> {
  private final a_2<e_2> monarchyProvider;

  public DefaultDeleteLocalRoomTask_Factory(a_2<e_2> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public DefaultDeleteLocalRoomTask get() {
    return newInstance(monarchyProvider.get());
  }

  public static DefaultDeleteLocalRoomTask_Factory create(
      a_2<e_2> monarchyProvider) {
    return new DefaultDeleteLocalRoomTask_Factory(monarchyProvider);
  }

  public static DefaultDeleteLocalRoomTask newInstance(e_2 monarchy) {
    return new DefaultDeleteLocalRoomTask(monarchy);
  }
}
