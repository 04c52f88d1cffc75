/*
 * Produces the DirectoryAPI from a Retrofit instance through RoomModule's static
 * providesDirectoryAPI. This is the non-Companion counterpart of the companion factory in this
 * package.
 */
package org.gallarel.android.sdk.internal.session.room;

import checks.NullChecks;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.session.directory.DirectoryAPI;

import retrofit2.Retrofit;

import provider.Provider2;

public final class RoomModule_ProvidesDirectoryAPIFactory implements Factory<DirectoryAPI> {
  private final Provider2<Retrofit> retrofitProvider;

  public RoomModule_ProvidesDirectoryAPIFactory(Provider2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static RoomModule_ProvidesDirectoryAPIFactory create(
      Provider2<Retrofit> retrofitProvider) {
    return new RoomModule_ProvidesDirectoryAPIFactory(retrofitProvider);
  }

  /**
   * Static path for callers that already hold a Retrofit. The module result goes through
   * NullChecks.checkNotNull before it is returned.
   */
  public static DirectoryAPI providesDirectoryAPI(Retrofit retrofit) {
    DirectoryAPI api = RoomModule.providesDirectoryAPI(retrofit);
    NullChecks.checkNotNull(api);
    return api;
  }

  @Override
  public DirectoryAPI get() {
    // Retrofit is fetched from the provider on every call, and the module method runs again each
    // time.
    return providesDirectoryAPI(retrofitProvider.get());
  }
}
