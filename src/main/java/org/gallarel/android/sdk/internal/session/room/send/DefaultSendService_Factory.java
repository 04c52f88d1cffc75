/*
 * Builds a DefaultSendService for one room. The room id is supplied on each call, while the eight
 * other dependencies come from sources stored at construction. get(roomId) reads every source once
 * and passes the id first, followed by the eight values, to newInstance, which calls the service's
 * constructor. The class implements no interface; DefaultSendService_Factory_Impl in this package
 * exposes get through DefaultSendService.Factory.create.
 */
package org.gallarel.android.sdk.internal.session.room.send;

import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;
import org.gallarel.android.sdk.internal.di.WorkManagerProvider;
import org.gallarel.android.sdk.internal.session.room.send.queue.EventSenderProcessor;
import org.gallarel.android.sdk.internal.task.TaskExecutor;

import tg.a_2;

public final class DefaultSendService_Factory {
  private final a_2<WorkManagerProvider> workManagerProvider;

  /**
   * The session id arrives as a plain String, and so does roomId. Only position tells them apart,
   * with roomId first and sessionId third in newInstance, so swapping them would compile but mix
   * up the two ids.
   */
  private final a_2<String> sessionIdProvider;

  private final a_2<LocalEchoEventFactory> localEchoEventFactoryProvider;

  private final a_2<IMXCryptoStore> cryptoStoreProvider;

  private final a_2<TaskExecutor> taskExecutorProvider;

  private final a_2<LocalEchoRepository> localEchoRepositoryProvider;

  private final a_2<EventSenderProcessor> eventSenderProcessorProvider;

  private final a_2<CancelSendTracker> cancelSendTrackerProvider;

  public DefaultSendService_Factory(a_2<WorkManagerProvider> workManagerProvider,
      a_2<String> sessionIdProvider, a_2<LocalEchoEventFactory> localEchoEventFactoryProvider,
      a_2<IMXCryptoStore> cryptoStoreProvider, a_2<TaskExecutor> taskExecutorProvider,
      a_2<LocalEchoRepository> localEchoRepositoryProvider,
      a_2<EventSenderProcessor> eventSenderProcessorProvider,
      a_2<CancelSendTracker> cancelSendTrackerProvider) {
    this.workManagerProvider = workManagerProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.localEchoEventFactoryProvider = localEchoEventFactoryProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.localEchoRepositoryProvider = localEchoRepositoryProvider;
    this.eventSenderProcessorProvider = eventSenderProcessorProvider;
    this.cancelSendTrackerProvider = cancelSendTrackerProvider;
  }

  /**
   * Every call reads all eight sources afresh. Two services created for the same room id are
   * therefore separate objects, each holding whatever values the sources returned at that moment.
   */
  public DefaultSendService get(String roomId) {
    return newInstance(roomId, workManagerProvider.get(), sessionIdProvider.get(), localEchoEventFactoryProvider.get(), cryptoStoreProvider.get(), taskExecutorProvider.get(), localEchoRepositoryProvider.get(), eventSenderProcessorProvider.get(), cancelSendTrackerProvider.get());
  }

  public static DefaultSendService_Factory create(a_2<WorkManagerProvider> workManagerProvider,
      a_2<String> sessionIdProvider, a_2<LocalEchoEventFactory> localEchoEventFactoryProvider,
      a_2<IMXCryptoStore> cryptoStoreProvider, a_2<TaskExecutor> taskExecutorProvider,
      a_2<LocalEchoRepository> localEchoRepositoryProvider,
      a_2<EventSenderProcessor> eventSenderProcessorProvider,
      a_2<CancelSendTracker> cancelSendTrackerProvider) {
    return new DefaultSendService_Factory(workManagerProvider, sessionIdProvider, localEchoEventFactoryProvider, cryptoStoreProvider, taskExecutorProvider, localEchoRepositoryProvider, eventSenderProcessorProvider, cancelSendTrackerProvider);
  }

  /**
   * Here workManagerProvider is a WorkManagerProvider value, not a source, even though the source
   * field carries the same name; check the types when editing either one.
   */
  public static DefaultSendService newInstance(String roomId, WorkManagerProvider workManagerProvider,
      String sessionId, LocalEchoEventFactory localEchoEventFactory, IMXCryptoStore cryptoStore,
      TaskExecutor taskExecutor, LocalEchoRepository localEchoRepository,
      EventSenderProcessor eventSenderProcessor, CancelSendTracker cancelSendTracker) {
    return new DefaultSendService(roomId, workManagerProvider, sessionId, localEchoEventFactory, cryptoStore, taskExecutor, localEchoRepository, eventSenderProcessor, cancelSendTracker);
  }
}
