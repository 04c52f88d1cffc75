/*
 * Sets the five dependency fields that a SendEventWorker needs once it exists: local echo
 * repository, send task, crypto service, cancel-send tracker and Realm configuration. The
 * constructor or create() keeps one a_2 source per field. injectMembers asks each source for a
 * value through get() and hands it to the static setter of the same name, which writes the
 * worker's field directly. The same repository, crypto service and tracker types also go into
 * QueuedTaskFactory_Factory below, so whether the worker and the queue share objects depends on
 * what those sources return.
 */
package org.gallarel.android.sdk.internal.session.room.send;

import io.realm.RealmConfiguration;

import org.gallarel.android.sdk.api.session.crypto.CryptoService;
import org.gallarel.android.sdk.internal.crypto.tasks.SendEventTask;
import org.gallarel.android.sdk.internal.di.SessionDatabase;

import pf.b_2;

import tg.a_2;

public final class SendEventWorker_MembersInjector implements b_2<SendEventWorker> {
  private final a_2<LocalEchoRepository> localEchoRepositoryProvider;

  private final a_2<SendEventTask> sendEventTaskProvider;

  private final a_2<CryptoService> cryptoServiceProvider;

  private final a_2<CancelSendTracker> cancelSendTrackerProvider;

  private final a_2<RealmConfiguration> realmConfigurationProvider;

  /**
   * Keeps the sources in the same order injectMembers later reads them. The constructor calls no
   * get(), so nothing is created until a worker is injected.
   */
  public SendEventWorker_MembersInjector(a_2<LocalEchoRepository> localEchoRepositoryProvider,
      a_2<SendEventTask> sendEventTaskProvider,
      a_2<CryptoService> cryptoServiceProvider,
      a_2<CancelSendTracker> cancelSendTrackerProvider,
      a_2<RealmConfiguration> realmConfigurationProvider) {
    this.localEchoRepositoryProvider = localEchoRepositoryProvider;
    this.sendEventTaskProvider = sendEventTaskProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.cancelSendTrackerProvider = cancelSendTrackerProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  public static b_2<SendEventWorker> create(
      a_2<LocalEchoRepository> localEchoRepositoryProvider,
      a_2<SendEventTask> sendEventTaskProvider,
      a_2<CryptoService> cryptoServiceProvider,
      a_2<CancelSendTracker> cancelSendTrackerProvider,
      a_2<RealmConfiguration> realmConfigurationProvider) {
    return new SendEventWorker_MembersInjector(localEchoRepositoryProvider, sendEventTaskProvider, cryptoServiceProvider, cancelSendTrackerProvider, realmConfigurationProvider);
  }

  /**
   * Each static setter overwrites its field unconditionally, so calling one twice keeps only the
   * second value.
   */
  public static void injectCancelSendTracker(SendEventWorker instance,
      CancelSendTracker cancelSendTracker) {
    instance.cancelSendTracker = cancelSendTracker;
  }

  public static void injectCryptoService(SendEventWorker instance, CryptoService cryptoService) {
    instance.cryptoService = cryptoService;
  }

  public static void injectLocalEchoRepository(SendEventWorker instance,
      LocalEchoRepository localEchoRepository) {
    instance.localEchoRepository = localEchoRepository;
  }

  @SessionDatabase
  public static void injectRealmConfiguration(SendEventWorker instance,
      RealmConfiguration realmConfiguration) {
    instance.realmConfiguration = realmConfiguration;
  }

  public static void injectSendEventTask(SendEventWorker instance, SendEventTask sendEventTask) {
    instance.sendEventTask = sendEventTask;
  }

  /**
   * Each call pulls a fresh value from all five sources for the given worker. Whether repeated
   * calls share objects depends entirely on those sources.
   */
  @Override
  public void injectMembers(SendEventWorker instance) {
    injectLocalEchoRepository(instance, localEchoRepositoryProvider.get());
    injectSendEventTask(instance, sendEventTaskProvider.get());
    injectCryptoService(instance, cryptoServiceProvider.get());
    injectCancelSendTracker(instance, cancelSendTrackerProvider.get());
    // The Realm configuration is assigned last, so if an earlier get() throws, this field is never
    // set.
    injectRealmConfiguration(instance, realmConfigurationProvider.get());
  }
}
