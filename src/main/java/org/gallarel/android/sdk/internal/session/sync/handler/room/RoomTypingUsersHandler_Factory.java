/*
 * Builds RoomTypingUsersHandler objects from two providers, one for the user id string and one for
 * DefaultTypingUsersTracker. create() only wraps the providers; each get() reads both and passes
 * them through newInstance to the handler's constructor.
 */
package org.gallarel.android.sdk.internal.session.sync.handler.room;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.session.typing.DefaultTypingUsersTracker;

import provider.Provider2;

public final class RoomTypingUsersHandler_Factory implements Factory<RoomTypingUsersHandler> {
  private final Provider2<String> userIdProvider;

  private final Provider2<DefaultTypingUsersTracker> typingUsersTrackerProvider;

  public RoomTypingUsersHandler_Factory(
      Provider2<String> userIdProvider,
      Provider2<DefaultTypingUsersTracker> typingUsersTrackerProvider) {
    this.userIdProvider = userIdProvider;
    this.typingUsersTrackerProvider = typingUsersTrackerProvider;
  }

  @Override
  public RoomTypingUsersHandler get() {
    // Arguments are evaluated left to right, so the user id provider is queried before the tracker
    // provider, and both are read anew on every call.
    return newInstance(userIdProvider.get(), typingUsersTrackerProvider.get());
  }

  public static RoomTypingUsersHandler_Factory create(
      Provider2<String> userIdProvider,
      Provider2<DefaultTypingUsersTracker> typingUsersTrackerProvider) {
    return new RoomTypingUsersHandler_Factory(userIdProvider, typingUsersTrackerProvider);
  }

  public static RoomTypingUsersHandler newInstance(
      String userId, DefaultTypingUsersTracker typingUsersTracker) {
    return new RoomTypingUsersHandler(userId, typingUsersTracker);
  }
}
