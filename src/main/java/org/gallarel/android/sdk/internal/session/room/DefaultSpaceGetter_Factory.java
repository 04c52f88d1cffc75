/*
 * Builds DefaultSpaceGetter objects, each wrapping one RoomGetter taken from the stored provider.
 */
package org.gallarel.android.sdk.internal.session.room;

import app.inject.Factory;

import provider.Provider2;

public final class DefaultSpaceGetter_Factory implements Factory<DefaultSpaceGetter> {
  private final Provider2<RoomGetter> roomGetterProvider;

  public DefaultSpaceGetter_Factory(Provider2<RoomGetter> roomGetterProvider) {
    this.roomGetterProvider = roomGetterProvider;
  }

  public static DefaultSpaceGetter_Factory create(Provider2<RoomGetter> roomGetterProvider) {
    return new DefaultSpaceGetter_Factory(roomGetterProvider);
  }

  public static DefaultSpaceGetter newInstance(RoomGetter roomGetter) {
    return new DefaultSpaceGetter(roomGetter);
  }

  @Override
  public DefaultSpaceGetter get() {
    // Resolves the RoomGetter provider on every call and returns a new DefaultSpaceGetter.
    return newInstance(roomGetterProvider.get());
  }
}
