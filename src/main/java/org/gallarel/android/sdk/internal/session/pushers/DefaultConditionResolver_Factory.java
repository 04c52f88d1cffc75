/*
 * Creates DefaultConditionResolver objects from a RoomGetter provider and a String provider. Both
 * are resolved on each get() and passed to newInstance.
 */
package org.gallarel.android.sdk.internal.session.pushers;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.session.room.RoomGetter;

import provider.Provider2;

public final class DefaultConditionResolver_Factory
    implements Factory<DefaultConditionResolver> {
  private final Provider2<RoomGetter> roomGetterProvider;

  /**
   * This is typed only as String, so any String binding wired here is accepted, and its value
   * becomes the resolver's userId argument.
   */
  private final Provider2<String> userIdProvider;

  public DefaultConditionResolver_Factory(Provider2<RoomGetter> roomGetterProvider,
      Provider2<String> userIdProvider) {
    this.roomGetterProvider = roomGetterProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public DefaultConditionResolver get() {
    return newInstance(roomGetterProvider.get(), userIdProvider.get());
  }

  public static DefaultConditionResolver_Factory create(
      Provider2<RoomGetter> roomGetterProvider, Provider2<String> userIdProvider) {
    return new DefaultConditionResolver_Factory(roomGetterProvider, userIdProvider);
  }

  /**
   * Takes the user id as a plain String and hands it over unchanged.
   */
  public static DefaultConditionResolver newInstance(RoomGetter roomGetter, String userId) {
    return new DefaultConditionResolver(roomGetter, userId);
  }
}
