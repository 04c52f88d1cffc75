/*
 * Supplies DefaultInviteThreePidTask instances by combining the room API and the global error
 * receiver with three identity-related collaborators: an identity store, a task that ensures an
 * identity token, and an access-token provider. get pulls one value from each of the five stored
 * providers per call. It hands them to newInstance, which calls the task constructor in the same
 * order.
 */
package org.gallarel.android.sdk.internal.session.room.membership.threepid;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.network.token.AccessTokenProvider;
import org.gallarel.android.sdk.internal.session.identity.EnsureIdentityTokenTask;
import org.gallarel.android.sdk.internal.session.identity.data.IdentityStore;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;

import provider.Provider2;

public final class DefaultInviteThreePidTask_Factory implements Factory<DefaultInviteThreePidTask> {
  private final Provider2<RoomAPI> roomAPIProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  private final Provider2<IdentityStore> identityStoreProvider;

  private final Provider2<EnsureIdentityTokenTask> ensureIdentityTokenTaskProvider;

  /**
   * Unlike the other fields, this one has no Provider suffix, yet it still holds a Provider2 of
   * AccessTokenProvider, so get must call get on it to obtain the AccessTokenProvider itself.
   */
  private final Provider2<AccessTokenProvider> accessTokenProvider;

  public DefaultInviteThreePidTask_Factory(Provider2<RoomAPI> roomAPIProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<IdentityStore> identityStoreProvider,
      Provider2<EnsureIdentityTokenTask> ensureIdentityTokenTaskProvider,
      Provider2<AccessTokenProvider> accessTokenProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.ensureIdentityTokenTaskProvider = ensureIdentityTokenTaskProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public DefaultInviteThreePidTask get() {
    // The five values are resolved left to right in parameter order; the task is given the
    // resolved objects, not the providers, so it cannot ask them again.
    return newInstance(roomAPIProvider.get(), globalErrorReceiverProvider.get(), identityStoreProvider.get(), ensureIdentityTokenTaskProvider.get(), accessTokenProvider.get());
  }

  public static DefaultInviteThreePidTask_Factory create(Provider2<RoomAPI> roomAPIProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<IdentityStore> identityStoreProvider,
      Provider2<EnsureIdentityTokenTask> ensureIdentityTokenTaskProvider,
      Provider2<AccessTokenProvider> accessTokenProvider) {
    return new DefaultInviteThreePidTask_Factory(roomAPIProvider, globalErrorReceiverProvider, identityStoreProvider, ensureIdentityTokenTaskProvider, accessTokenProvider);
  }

  /**
   * Builds the task from values already at hand, skipping every provider.
   */
  public static DefaultInviteThreePidTask newInstance(RoomAPI roomAPI,
      GlobalErrorReceiver globalErrorReceiver, IdentityStore identityStore,
      EnsureIdentityTokenTask ensureIdentityTokenTask, AccessTokenProvider accessTokenProvider) {
    return new DefaultInviteThreePidTask(roomAPI, globalErrorReceiver, identityStore, ensureIdentityTokenTask, accessTokenProvider);
  }
}
