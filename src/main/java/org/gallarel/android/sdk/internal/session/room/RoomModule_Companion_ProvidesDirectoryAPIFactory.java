/*
 * Produces the DirectoryAPI by passing a Retrofit instance from the stored provider to
 * RoomModule.Companion.providesDirectoryAPI.
 */
package org.gallarel.android.sdk.internal.session.room;

import checks.NullChecks;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.session.directory.DirectoryAPI;

import retrofit2.Retrofit;

import provider.Provider2;

public final class RoomModule_Companion_ProvidesDirectoryAPIFactory implements Factory<DirectoryAPI> {
  private final Provider2<Retrofit> retrofitProvider;

  public RoomModule_Companion_ProvidesDirectoryAPIFactory(Provider2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static RoomModule_Companion_ProvidesDirectoryAPIFactory create(
      Provider2<Retrofit> retrofitProvider) {
    return new RoomModule_Companion_ProvidesDirectoryAPIFactory(retrofitProvider);
  }

  /**
   * Static path for callers that already hold a Retrofit. The API object the module returns passes
   * through NullChecks.checkNotNull before it is returned.
   */
  public static DirectoryAPI providesDirectoryAPI(Retrofit retrofit) {
    DirectoryAPI api = RoomModule.Companion.providesDirectoryAPI(retrofit);
    NullChecks.checkNotNull(api);
    return api;
  }

  @Override
  public DirectoryAPI get() {
    // Retrofit is resolved on each call, so the module method runs again every time get() is
    // invoked.
    return providesDirectoryAPI(retrofitProvider.get());
  }
}
