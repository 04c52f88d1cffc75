/*
 * Creates DefaultIdentityBulkLookupTask instances from three stored dependency sources: an
 * IdentityApiProvider, an IdentityStore and a String user id. get resolves each source and
 * forwards the values, in constructor order, to newInstance, which makes the only constructor
 * call.
 */
package org.gallarel.android.sdk.internal.session.identity;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.session.identity.data.IdentityStore;

public final class DefaultIdentityBulkLookupTask_Factory implements c_2<DefaultIdentityBulkLookupTask> {
  private final tg.a_2<IdentityApiProvider> identityApiProvider;

  private final tg.a_2<IdentityStore> identityStoreProvider;

  /**
   * Typed only as String, so nothing in the type separates a user id from any other String; the
   * code that builds this factory must pass the intended source.
   */
  private final tg.a_2<String> userIdProvider;

  public DefaultIdentityBulkLookupTask_Factory(tg.a_2<IdentityApiProvider> identityApiProvider,
      tg.a_2<IdentityStore> identityStoreProvider, tg.a_2<String> userIdProvider) {
    this.identityApiProvider = identityApiProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public DefaultIdentityBulkLookupTask get() {
    // Sources are resolved on every call, so each new task receives the values the sources return
    // at that moment.
    return newInstance(identityApiProvider.get(), identityStoreProvider.get(), userIdProvider.get());
  }

  public static DefaultIdentityBulkLookupTask_Factory create(
      tg.a_2<IdentityApiProvider> identityApiProvider,
      tg.a_2<IdentityStore> identityStoreProvider, tg.a_2<String> userIdProvider) {
    return new DefaultIdentityBulkLookupTask_Factory(identityApiProvider, identityStoreProvider, userIdProvider);
  }

  public static DefaultIdentityBulkLookupTask newInstance(IdentityApiProvider identityApiProvider,
      IdentityStore identityStore, String userId) {
    return new DefaultIdentityBulkLookupTask(identityApiProvider, identityStore, userId);
  }
}
