/*
 * Builds a QueuedTaskFactory from a send-event task, a crypto service, a local echo repository, a
 * redact-event task and a cancel-send tracker. The constructor or create() stores one a_2 source
 * per dependency. get() resolves them all and passes the values through newInstance to the
 * QueuedTaskFactory constructor. The resulting factory is an input to both QueueMemento_Factory
 * and EventSenderProcessorCoroutine_Factory. Its dependency types overlap those that the worker
 * injectors above set on SendEventWorker and RedactEventWorker.
 */
package org.gallarel.android.sdk.internal.session.room.send.queue;

import app.inject.c_2;

import org.gallarel.android.sdk.api.session.crypto.CryptoService;
import org.gallarel.android.sdk.internal.crypto.tasks.RedactEventTask;
import org.gallarel.android.sdk.internal.crypto.tasks.SendEventTask;
import org.gallarel.android.sdk.internal.session.room.send.CancelSendTracker;
import org.gallarel.android.sdk.internal.session.room.send.LocalEchoRepository;

import tg.a_2;

public final class QueuedTaskFactory_Factory implements c_2<QueuedTaskFactory> {
  private final a_2<SendEventTask> sendEventTaskProvider;

  private final a_2<CryptoService> cryptoServiceProvider;

  private final a_2<LocalEchoRepository> localEchoRepositoryProvider;

  private final a_2<RedactEventTask> redactEventTaskProvider;

  private final a_2<CancelSendTracker> cancelSendTrackerProvider;

  /**
   * Only stores the five sources. No dependency is created until get() runs.
   */
  public QueuedTaskFactory_Factory(a_2<SendEventTask> sendEventTaskProvider,
      a_2<CryptoService> cryptoServiceProvider,
      a_2<LocalEchoRepository> localEchoRepositoryProvider,
      a_2<RedactEventTask> redactEventTaskProvider,
      a_2<CancelSendTracker> cancelSendTrackerProvider) {
    this.sendEventTaskProvider = sendEventTaskProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.localEchoRepositoryProvider = localEchoRepositoryProvider;
    this.redactEventTaskProvider = redactEventTaskProvider;
    this.cancelSendTrackerProvider = cancelSendTrackerProvider;
  }

  /**
   * Each call constructs a new QueuedTaskFactory. If the memento and the processor each obtain one
   * through this method, they hold different factory objects unless something upstream caches the
   * result.
   */
  @Override
  public QueuedTaskFactory get() {
    // Sources are read left to right: send task, crypto service, repository, redact task, tracker.
    // A failure in one get() prevents the later ones from running.
    return newInstance(sendEventTaskProvider.get(), cryptoServiceProvider.get(), localEchoRepositoryProvider.get(), redactEventTaskProvider.get(), cancelSendTrackerProvider.get());
  }

  public static QueuedTaskFactory_Factory create(a_2<SendEventTask> sendEventTaskProvider,
      a_2<CryptoService> cryptoServiceProvider,
      a_2<LocalEchoRepository> localEchoRepositoryProvider,
      a_2<RedactEventTask> redactEventTaskProvider,
      a_2<CancelSendTracker> cancelSendTrackerProvider) {
    return new QueuedTaskFactory_Factory(sendEventTaskProvider, cryptoServiceProvider, localEchoRepositoryProvider, redactEventTaskProvider, cancelSendTrackerProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies build the factory directly, without the
   * stored sources.
   */
  public static QueuedTaskFactory newInstance(SendEventTask sendEventTask,
      CryptoService cryptoService, LocalEchoRepository localEchoRepository,
      RedactEventTask redactEventTask, CancelSendTracker cancelSendTracker) {
    return new QueuedTaskFactory(sendEventTask, cryptoService, localEchoRepository, redactEventTask, cancelSendTracker);
  }
}
