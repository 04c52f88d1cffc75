/*
 * Builds DefaultUploadsService objects for a given room. The room id comes from the caller at each
 * get call, while the GetUploadsTask and CryptoService come from providers stored at construction.
 * This class does not implement Factory because its get needs an argument.
 * DefaultUploadsService_Factory_Impl forwards its create(roomId) calls here.
 */
package org.gallarel.android.sdk.internal.session.room.uploads;

import org.gallarel.android.sdk.api.session.crypto.CryptoService;

import provider.Provider2;

public final class DefaultUploadsService_Factory {
  private final Provider2<GetUploadsTask> getUploadsTaskProvider;

  private final Provider2<CryptoService> cryptoServiceProvider;

  public DefaultUploadsService_Factory(Provider2<GetUploadsTask> getUploadsTaskProvider,
      Provider2<CryptoService> cryptoServiceProvider) {
    this.getUploadsTaskProvider = getUploadsTaskProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
  }

  /**
   * The room id is passed through unchanged, and no check is made here for null or empty ids.
   */
  public DefaultUploadsService get(String roomId) {
    return newInstance(roomId, getUploadsTaskProvider.get(), cryptoServiceProvider.get());
  }

  public static DefaultUploadsService_Factory create(
      Provider2<GetUploadsTask> getUploadsTaskProvider,
      Provider2<CryptoService> cryptoServiceProvider) {
    return new DefaultUploadsService_Factory(getUploadsTaskProvider, cryptoServiceProvider);
  }

  public static DefaultUploadsService newInstance(String roomId, GetUploadsTask getUploadsTask,
      CryptoService cryptoService) {
    return new DefaultUploadsService(roomId, getUploadsTask, cryptoService);
  }
}
