/*
 * Builds DefaultPeekSpaceTask objects from a PeekRoomTask provider and a ResolveRoomStateTask
 * provider that are stored at construction. The constructor and create only keep the two
 * providers. Each get call asks both providers for a value, left to right, and passes the pair to
 * newInstance, which calls the DefaultPeekSpaceTask constructor directly.
 */
package org.gallarel.android.sdk.internal.session.space.peeking;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.session.room.peeking.PeekRoomTask;
import org.gallarel.android.sdk.internal.session.room.peeking.ResolveRoomStateTask;

import provider.Provider2;

public final class DefaultPeekSpaceTask_Factory implements Factory<DefaultPeekSpaceTask> {
  private final Provider2<PeekRoomTask> peekRoomTaskProvider;

  private final Provider2<ResolveRoomStateTask> resolveRoomStateTaskProvider;

  public DefaultPeekSpaceTask_Factory(Provider2<PeekRoomTask> peekRoomTaskProvider,
      Provider2<ResolveRoomStateTask> resolveRoomStateTaskProvider) {
    this.peekRoomTaskProvider = peekRoomTaskProvider;
    this.resolveRoomStateTaskProvider = resolveRoomStateTaskProvider;
  }

  @Override
  public DefaultPeekSpaceTask get() {
    // Both providers are queried on every call, so whether two results share a task depends only
    // on what those providers return.
    return newInstance(peekRoomTaskProvider.get(), resolveRoomStateTaskProvider.get());
  }

  public static DefaultPeekSpaceTask_Factory create(Provider2<PeekRoomTask> peekRoomTaskProvider,
      Provider2<ResolveRoomStateTask> resolveRoomStateTaskProvider) {
    return new DefaultPeekSpaceTask_Factory(peekRoomTaskProvider, resolveRoomStateTaskProvider);
  }

  public static DefaultPeekSpaceTask newInstance(PeekRoomTask peekRoomTask,
      ResolveRoomStateTask resolveRoomStateTask) {
    return new DefaultPeekSpaceTask(peekRoomTask, resolveRoomStateTask);
  }
}
