/*
 * Builds DefaultDraftService instances for a room id supplied per call, joining it with a
 * DraftRepository and MatrixCoroutineDispatchers drawn from the two a_2 fields.
 * DefaultDraftService_Factory_Impl forwards its create(roomId) to get, and get forwards to
 * newInstance. The static newInstance serves callers that already hold the repository and
 * dispatchers.
 */
package org.gallarel.android.sdk.internal.session.room.draft;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;

import tg.a_2;

public final class DefaultDraftService_Factory {
  private final a_2<DraftRepository> draftRepositoryProvider;

  private final a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  public DefaultDraftService_Factory(a_2<DraftRepository> draftRepositoryProvider,
      a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    this.draftRepositoryProvider = draftRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  /**
   * The room id passes through unchanged as the first constructor argument. Both a_2 fields are
   * read again on every call, the repository before the dispatchers.
   */
  public DefaultDraftService get(String roomId) {
    return newInstance(roomId, draftRepositoryProvider.get(), coroutineDispatchersProvider.get());
  }

  public static DefaultDraftService_Factory create(
      a_2<DraftRepository> draftRepositoryProvider,
      a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    return new DefaultDraftService_Factory(draftRepositoryProvider, coroutineDispatchersProvider);
  }

  /**
   * Keeps the constructor order of room id, repository, then dispatchers. No other work is done
   * here.
   */
  public static DefaultDraftService newInstance(String roomId,
      DraftRepository draftRepository, MatrixCoroutineDispatchers coroutineDispatchers) {
    return new DefaultDraftService(roomId, draftRepository, coroutineDispatchers);
  }
}
