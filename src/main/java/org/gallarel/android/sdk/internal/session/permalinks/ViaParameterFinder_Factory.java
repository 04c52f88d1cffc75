/*
 * Builds ViaParameterFinder objects from a user ID, a RoomGetter provider and a
 * StateEventDataSource. Unlike the other two arguments, the RoomGetter is not resolved here. get()
 * hands the provider itself to the constructor, so when and how often a RoomGetter is fetched is
 * left to ViaParameterFinder.
 */
package org.gallarel.android.sdk.internal.session.permalinks;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.session.room.RoomGetter;
import org.gallarel.android.sdk.internal.session.room.state.StateEventDataSource;

import provider.Provider2;

public final class ViaParameterFinder_Factory implements Factory<ViaParameterFinder> {
  private final Provider2<String> userIdProvider;

  private final Provider2<RoomGetter> roomGetterProvider;

  private final Provider2<StateEventDataSource> stateEventDataSourceProvider;

  public ViaParameterFinder_Factory(Provider2<String> userIdProvider,
      Provider2<RoomGetter> roomGetterProvider,
      Provider2<StateEventDataSource> stateEventDataSourceProvider) {
    this.userIdProvider = userIdProvider;
    this.roomGetterProvider = roomGetterProvider;
    this.stateEventDataSourceProvider = stateEventDataSourceProvider;
  }

  @Override
  public ViaParameterFinder get() {
    // roomGetterProvider is passed without calling get(), which matches the Provider2 parameter of
    // newInstance; resolving it here would require changing that parameter type and the
    // constructor's.
    return newInstance(userIdProvider.get(), roomGetterProvider, stateEventDataSourceProvider.get());
  }

  public static ViaParameterFinder_Factory create(Provider2<String> userIdProvider,
      Provider2<RoomGetter> roomGetterProvider,
      Provider2<StateEventDataSource> stateEventDataSourceProvider) {
    return new ViaParameterFinder_Factory(userIdProvider, roomGetterProvider, stateEventDataSourceProvider);
  }

  /**
   * Keeps the provider parameter, so direct callers must also supply a provider rather than a
   * ready RoomGetter.
   */
  public static ViaParameterFinder newInstance(String userId, Provider2<RoomGetter> roomGetterProvider,
      StateEventDataSource stateEventDataSource) {
    return new ViaParameterFinder(userId, roomGetterProvider, stateEventDataSource);
  }
}
