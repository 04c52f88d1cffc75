/*
 * Builds an EventSenderProcessorCoroutine from a crypto store, session parameters, a
 * QueuedTaskFactory, a task executor and a QueueMemento. The constructor or create() keeps five
 * a_2 sources. get() calls each source's get() and forwards the results to newInstance, which
 * passes them to the constructor in that order. QueueMemento_Factory also needs a
 * QueuedTaskFactory, so the coroutine and its memento receive the same factory object only if the
 * sources involved return one shared instance.
 */
package org.gallarel.android.sdk.internal.session.room.send.queue;

import app.inject.c_2;

import org.gallarel.android.sdk.api.auth.data.SessionParams;
import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;
import org.gallarel.android.sdk.internal.task.TaskExecutor;

import tg.a_2;

public final class EventSenderProcessorCoroutine_Factory implements c_2<EventSenderProcessorCoroutine> {
  private final a_2<IMXCryptoStore> cryptoStoreProvider;

  private final a_2<SessionParams> sessionParamsProvider;

  private final a_2<QueuedTaskFactory> queuedTaskFactoryProvider;

  private final a_2<TaskExecutor> taskExecutorProvider;

  private final a_2<QueueMemento> mementoProvider;

  /**
   * The constructor only stores the sources. Nothing is resolved until get() is called.
   */
  public EventSenderProcessorCoroutine_Factory(a_2<IMXCryptoStore> cryptoStoreProvider,
      a_2<SessionParams> sessionParamsProvider,
      a_2<QueuedTaskFactory> queuedTaskFactoryProvider,
      a_2<TaskExecutor> taskExecutorProvider, a_2<QueueMemento> mementoProvider) {
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.sessionParamsProvider = sessionParamsProvider;
    this.queuedTaskFactoryProvider = queuedTaskFactoryProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.mementoProvider = mementoProvider;
  }

  /**
   * Each call yields a new processor and resolves all five dependencies again, left to right from
   * crypto store to memento.
   */
  @Override
  public EventSenderProcessorCoroutine get() {
    return newInstance(cryptoStoreProvider.get(), sessionParamsProvider.get(), queuedTaskFactoryProvider.get(), taskExecutorProvider.get(), mementoProvider.get());
  }

  public static EventSenderProcessorCoroutine_Factory create(
      a_2<IMXCryptoStore> cryptoStoreProvider,
      a_2<SessionParams> sessionParamsProvider,
      a_2<QueuedTaskFactory> queuedTaskFactoryProvider,
      a_2<TaskExecutor> taskExecutorProvider, a_2<QueueMemento> mementoProvider) {
    return new EventSenderProcessorCoroutine_Factory(cryptoStoreProvider, sessionParamsProvider, queuedTaskFactoryProvider, taskExecutorProvider, mementoProvider);
  }

  /**
   * Takes ready objects and constructs the processor directly, without touching any stored source.
   */
  public static EventSenderProcessorCoroutine newInstance(IMXCryptoStore cryptoStore,
      SessionParams sessionParams, QueuedTaskFactory queuedTaskFactory, TaskExecutor taskExecutor,
      QueueMemento memento) {
    return new EventSenderProcessorCoroutine(cryptoStore, sessionParams, queuedTaskFactory, taskExecutor, memento);
  }
}
