/*
 * Builds CreateRoomBodyBuilder objects from six dependency providers: identity token task, device
 * list, identity store, file uploader, user id and access token. The constructor and create only
 * store the providers. get then pulls one value from each provider and hands them to newInstance,
 * which calls the builder's constructor with its arguments in the same order. newInstance can also
 * be called directly with ready-made dependencies, bypassing the providers.
 */
package org.gallarel.android.sdk.internal.session.room.create;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.DeviceListManager;
import org.gallarel.android.sdk.internal.network.token.AccessTokenProvider;
import org.gallarel.android.sdk.internal.session.content.FileUploader;
import org.gallarel.android.sdk.internal.session.identity.EnsureIdentityTokenTask;
import org.gallarel.android.sdk.internal.session.identity.data.IdentityStore;

import provider.Provider2;

public final class CreateRoomBodyBuilder_Factory implements Factory<CreateRoomBodyBuilder> {
  private final Provider2<EnsureIdentityTokenTask> ensureIdentityTokenTaskProvider;

  private final Provider2<DeviceListManager> deviceListManagerProvider;

  private final Provider2<IdentityStore> identityStoreProvider;

  private final Provider2<FileUploader> fileUploaderProvider;

  /**
   * The user id comes from a provider of plain String, so the binding behind this provider decides
   * which id the builder receives.
   */
  private final Provider2<String> userIdProvider;

  private final Provider2<AccessTokenProvider> accessTokenProvider;

  /**
   * Only stores the providers and calls none of them, so building this factory does not build any
   * dependency; a null provider is only noticed when get dereferences it.
   */
  public CreateRoomBodyBuilder_Factory(
      Provider2<EnsureIdentityTokenTask> ensureIdentityTokenTaskProvider,
      Provider2<DeviceListManager> deviceListManagerProvider,
      Provider2<IdentityStore> identityStoreProvider,
      Provider2<FileUploader> fileUploaderProvider,
      Provider2<String> userIdProvider,
      Provider2<AccessTokenProvider> accessTokenProvider) {
    this.ensureIdentityTokenTaskProvider = ensureIdentityTokenTaskProvider;
    this.deviceListManagerProvider = deviceListManagerProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.fileUploaderProvider = fileUploaderProvider;
    this.userIdProvider = userIdProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  public static CreateRoomBodyBuilder_Factory create(
      Provider2<EnsureIdentityTokenTask> ensureIdentityTokenTaskProvider,
      Provider2<DeviceListManager> deviceListManagerProvider,
      Provider2<IdentityStore> identityStoreProvider,
      Provider2<FileUploader> fileUploaderProvider,
      Provider2<String> userIdProvider,
      Provider2<AccessTokenProvider> accessTokenProvider) {
    return new CreateRoomBodyBuilder_Factory(
        ensureIdentityTokenTaskProvider,
        deviceListManagerProvider,
        identityStoreProvider,
        fileUploaderProvider,
        userIdProvider,
        accessTokenProvider);
  }

  /**
   * Passes each argument straight to the CreateRoomBodyBuilder constructor in the same order, with
   * no checks; a null argument goes through unchanged.
   */
  public static CreateRoomBodyBuilder newInstance(
      EnsureIdentityTokenTask ensureIdentityTokenTask,
      DeviceListManager deviceListManager,
      IdentityStore identityStore,
      FileUploader fileUploader,
      String userId,
      AccessTokenProvider accessTokenProvider) {
    return new CreateRoomBodyBuilder(
        ensureIdentityTokenTask,
        deviceListManager,
        identityStore,
        fileUploader,
        userId,
        accessTokenProvider);
  }

  /**
   * Calls every provider once, in field order, and returns a new builder each time. Whether the
   * dependencies inside two builders are the same objects depends on each provider, not on this
   * method.
   */
  @Override
  public CreateRoomBodyBuilder get() {
    return newInstance(
        ensureIdentityTokenTaskProvider.get(),
        deviceListManagerProvider.get(),
        identityStoreProvider.get(),
        fileUploaderProvider.get(),
        userIdProvider.get(),
        accessTokenProvider.get());
  }
}
