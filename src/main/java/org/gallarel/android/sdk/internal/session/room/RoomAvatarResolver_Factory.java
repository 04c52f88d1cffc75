/*
 * Builds RoomAvatarResolver objects from a single String user id supplied by the stored provider.
 */
package org.gallarel.android.sdk.internal.session.room;

import app.inject.Factory;

import provider.Provider2;

public final class RoomAvatarResolver_Factory implements Factory<RoomAvatarResolver> {
  private final Provider2<String> userIdProvider;

  public RoomAvatarResolver_Factory(Provider2<String> userIdProvider) {
    this.userIdProvider = userIdProvider;
  }

  public static RoomAvatarResolver_Factory create(Provider2<String> userIdProvider) {
    return new RoomAvatarResolver_Factory(userIdProvider);
  }

  public static RoomAvatarResolver newInstance(String userId) {
    return new RoomAvatarResolver(userId);
  }

  @Override
  public RoomAvatarResolver get() {
    // The user id is fetched again on every call, so each resolver gets whatever string the
    // provider returns at that moment.
    return newInstance(userIdProvider.get());
  }
}
