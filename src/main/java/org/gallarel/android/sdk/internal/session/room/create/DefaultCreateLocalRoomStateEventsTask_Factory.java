/*
 * Builds DefaultCreateLocalRoomStateEventsTask objects from three providers: the current user id,
 * a UserService and a Clock. The constructor and create only hold the providers. get reads one
 * value from each, in that order, and passes them to newInstance, which calls the task's
 * constructor with those values.
 */
package org.gallarel.android.sdk.internal.session.room.create;

import app.inject.Factory;

import org.gallarel.android.sdk.api.session.user.UserService;
import org.gallarel.android.sdk.internal.util.time.Clock;

import provider.Provider2;

public final class DefaultCreateLocalRoomStateEventsTask_Factory
    implements Factory<DefaultCreateLocalRoomStateEventsTask> {
  private final Provider2<String> myUserIdProvider;

  private final Provider2<UserService> userServiceProvider;

  private final Provider2<Clock> clockProvider;

  public DefaultCreateLocalRoomStateEventsTask_Factory(
      Provider2<String> myUserIdProvider,
      Provider2<UserService> userServiceProvider,
      Provider2<Clock> clockProvider) {
    this.myUserIdProvider = myUserIdProvider;
    this.userServiceProvider = userServiceProvider;
    this.clockProvider = clockProvider;
  }

  public static DefaultCreateLocalRoomStateEventsTask_Factory create(
      Provider2<String> myUserIdProvider,
      Provider2<UserService> userServiceProvider,
      Provider2<Clock> clockProvider) {
    return new DefaultCreateLocalRoomStateEventsTask_Factory(
        myUserIdProvider, userServiceProvider, clockProvider);
  }

  /**
   * Direct construction path that skips the providers; the arguments go to the constructor
   * unchanged and in this order.
   */
  public static DefaultCreateLocalRoomStateEventsTask newInstance(
      String myUserId, UserService userService, Clock clock) {
    return new DefaultCreateLocalRoomStateEventsTask(myUserId, userService, clock);
  }

  /**
   * Each call draws fresh values from the three providers, so a new task is made every time, while
   * sharing of the user service or clock depends on how those providers are bound.
   */
  @Override
  public DefaultCreateLocalRoomStateEventsTask get() {
    return newInstance(myUserIdProvider.get(), userServiceProvider.get(), clockProvider.get());
  }
}
