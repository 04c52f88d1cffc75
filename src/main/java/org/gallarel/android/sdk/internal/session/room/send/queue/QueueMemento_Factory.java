/*
 * Builds a QueueMemento from an Android Context, a session id string, a QueuedTaskFactory, a
 * LocalEchoRepository and a CryptoService. The constructor or create() keeps five a_2 sources.
 * get() reads one value from each and passes them through newInstance to the QueueMemento
 * constructor in that fixed order. The QueuedTaskFactory it receives can come from
 * QueuedTaskFactory_Factory below.
 */
package org.gallarel.android.sdk.internal.session.room.send.queue;

import app.inject.c_2;

import android.content.Context;

import org.gallarel.android.sdk.api.session.crypto.CryptoService;
import org.gallarel.android.sdk.internal.session.room.send.LocalEchoRepository;

import tg.a_2;

public final class QueueMemento_Factory implements c_2<QueueMemento> {
  private final a_2<Context> contextProvider;

  /**
   * The session id arrives as a plain String source, so the value that get() returns at
   * construction time is fixed into that memento.
   */
  private final a_2<String> sessionIdProvider;

  private final a_2<QueuedTaskFactory> queuedTaskFactoryProvider;

  private final a_2<LocalEchoRepository> localEchoRepositoryProvider;

  private final a_2<CryptoService> cryptoServiceProvider;

  public QueueMemento_Factory(a_2<Context> contextProvider,
      a_2<String> sessionIdProvider, a_2<QueuedTaskFactory> queuedTaskFactoryProvider,
      a_2<LocalEchoRepository> localEchoRepositoryProvider,
      a_2<CryptoService> cryptoServiceProvider) {
    this.contextProvider = contextProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.queuedTaskFactoryProvider = queuedTaskFactoryProvider;
    this.localEchoRepositoryProvider = localEchoRepositoryProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
  }

  /**
   * Each call creates a new memento and reads the context, session id, task factory, repository
   * and crypto service sources in that order.
   */
  @Override
  public QueueMemento get() {
    return newInstance(contextProvider.get(), sessionIdProvider.get(), queuedTaskFactoryProvider.get(), localEchoRepositoryProvider.get(), cryptoServiceProvider.get());
  }

  public static QueueMemento_Factory create(a_2<Context> contextProvider,
      a_2<String> sessionIdProvider, a_2<QueuedTaskFactory> queuedTaskFactoryProvider,
      a_2<LocalEchoRepository> localEchoRepositoryProvider,
      a_2<CryptoService> cryptoServiceProvider) {
    return new QueueMemento_Factory(contextProvider, sessionIdProvider, queuedTaskFactoryProvider, localEchoRepositoryProvider, cryptoServiceProvider);
  }

  /**
   * The arguments go to the constructor unchanged and in the same order, so swapping the
   * parameters here would change which value each memento field receives.
   */
  public static QueueMemento newInstance(Context context, String sessionId,
      QueuedTaskFactory queuedTaskFactory, LocalEchoRepository localEchoRepository,
      CryptoService cryptoService) {
    return new QueueMemento(context, sessionId, queuedTaskFactory, localEchoRepository, cryptoService);
  }
}
