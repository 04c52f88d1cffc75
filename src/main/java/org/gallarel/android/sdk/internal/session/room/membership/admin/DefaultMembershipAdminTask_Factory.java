/*
 * Supplies DefaultMembershipAdminTask instances: get asks the stored RoomAPI provider for a value
 * on each call and passes it to newInstance, which only calls the task's constructor, while create
 * is a static way to build the factory itself.
 */
package org.gallarel.android.sdk.internal.session.room.membership.admin;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.session.room.RoomAPI;

import provider.Provider2;

public final class DefaultMembershipAdminTask_Factory implements Factory<DefaultMembershipAdminTask> {
  private final Provider2<RoomAPI> roomAPIProvider;

  public DefaultMembershipAdminTask_Factory(Provider2<RoomAPI> roomAPIProvider) {
    this.roomAPIProvider = roomAPIProvider;
  }

  @Override
  public DefaultMembershipAdminTask get() {
    return newInstance(roomAPIProvider.get());
  }

  public static DefaultMembershipAdminTask_Factory create(Provider2<RoomAPI> roomAPIProvider) {
    return new DefaultMembershipAdminTask_Factory(roomAPIProvider);
  }

  public static DefaultMembershipAdminTask newInstance(RoomAPI roomAPI) {
    return new DefaultMembershipAdminTask(roomAPI);
  }
}
