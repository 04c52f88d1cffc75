/*
 * Builds DefaultSendEventTask objects from six dependencies. They are the local echo repository,
 * an EncryptEventTask, a LoadRoomMembersTask, a CreateRoomFromLocalRoomTask, the RoomAPI and a
 * GlobalErrorReceiver. The constructor and create() only store the six providers. Each get()
 * resolves all six and forwards them in that fixed order to newInstance, which calls the task
 * constructor, so the three task collaborators are obtained through their own providers whenever a
 * send task is built.
 */
package org.gallarel.android.sdk.internal.crypto.tasks;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;
import org.gallarel.android.sdk.internal.session.room.create.CreateRoomFromLocalRoomTask;
import org.gallarel.android.sdk.internal.session.room.membership.LoadRoomMembersTask;
import org.gallarel.android.sdk.internal.session.room.send.LocalEchoRepository;

import provider.Provider;

public final class DefaultSendEventTask_Factory implements Factory<DefaultSendEventTask> {
  private final Provider<LocalEchoRepository> localEchoRepositoryProvider;

  /**
   * Typed by the EncryptEventTask interface rather than a concrete class; which implementation
   * arrives depends on the binding that supplies this provider.
   */
  private final Provider<EncryptEventTask> encryptEventTaskProvider;

  private final Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider;

  private final Provider<CreateRoomFromLocalRoomTask> createRoomFromLocalRoomTaskProvider;

  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<GlobalErrorReceiver> globalErrorReceiverProvider;

  /**
   * Providers are only stored, so building this factory does not create any of the collaborating
   * tasks.
   */
  public DefaultSendEventTask_Factory(Provider<LocalEchoRepository> localEchoRepositoryProvider,
                                      Provider<EncryptEventTask> encryptEventTaskProvider,
                                      Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider,
                                      Provider<CreateRoomFromLocalRoomTask> createRoomFromLocalRoomTaskProvider,
                                      Provider<RoomAPI> roomAPIProvider,
                                      Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.localEchoRepositoryProvider = localEchoRepositoryProvider;
    this.encryptEventTaskProvider = encryptEventTaskProvider;
    this.loadRoomMembersTaskProvider = loadRoomMembersTaskProvider;
    this.createRoomFromLocalRoomTaskProvider = createRoomFromLocalRoomTaskProvider;
    this.roomAPIProvider = roomAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultSendEventTask get() {
    // Unlike the encrypt-event and cross-signing factories, this one wraps nothing as Lazy: all
    // six dependencies are resolved immediately each time a task is built.
    return newInstance(localEchoRepositoryProvider.get(), encryptEventTaskProvider.get(), loadRoomMembersTaskProvider.get(), createRoomFromLocalRoomTaskProvider.get(), roomAPIProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultSendEventTask_Factory create(Provider<LocalEchoRepository> localEchoRepositoryProvider,
                                                    Provider<EncryptEventTask> encryptEventTaskProvider,
                                                    Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider,
                                                    Provider<CreateRoomFromLocalRoomTask> createRoomFromLocalRoomTaskProvider,
                                                    Provider<RoomAPI> roomAPIProvider,
                                                    Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultSendEventTask_Factory(localEchoRepositoryProvider, encryptEventTaskProvider, loadRoomMembersTaskProvider, createRoomFromLocalRoomTaskProvider, roomAPIProvider, globalErrorReceiverProvider);
  }

  /**
   * The positional order here is repository, encrypt task, load-members task, create-room task,
   * RoomAPI, error receiver; get() relies on it.
   */
  public static DefaultSendEventTask newInstance(LocalEchoRepository localEchoRepository,
                                                 EncryptEventTask encryptEventTask,
                                                 LoadRoomMembersTask loadRoomMembersTask,
                                                 CreateRoomFromLocalRoomTask createRoomFromLocalRoomTask,
                                                 RoomAPI roomAPI, GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultSendEventTask(localEchoRepository, encryptEventTask, loadRoomMembersTask, createRoomFromLocalRoomTask, roomAPI, globalErrorReceiver);
  }
}
