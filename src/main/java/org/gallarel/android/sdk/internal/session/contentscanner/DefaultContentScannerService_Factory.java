/*
 * Assembles a DefaultContentScannerService from nine dependencies. The constructor only stores one
 * supplier per dependency. get then resolves eight of them immediately and forwards the
 * OkHttpClient supplier through b_2.a, so the service receives a pf.a_2<OkHttpClient> rather than
 * a client object. create is a plain static shortcut to the constructor. newInstance performs the
 * final construction from values that are already resolved, so it can also be called directly
 * without any suppliers.
 */
package org.gallarel.android.sdk.internal.session.contentscanner;

import app.inject.b_2;
import app.inject.c_2;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.internal.network.RetrofitFactory;
import org.gallarel.android.sdk.internal.session.contentscanner.data.ContentScannerStore;
import org.gallarel.android.sdk.internal.session.contentscanner.tasks.GetServerPublicKeyTask;
import org.gallarel.android.sdk.internal.session.contentscanner.tasks.ScanEncryptedTask;
import org.gallarel.android.sdk.internal.session.contentscanner.tasks.ScanMediaTask;
import org.gallarel.android.sdk.internal.task.TaskExecutor;
import org.gallarel.android.sdk.internal.util.time.Clock;

import tg.a_2;

public final class DefaultContentScannerService_Factory implements c_2<DefaultContentScannerService> {
  private final a_2<RetrofitFactory> retrofitFactoryProvider;

  /**
   * Never read with get; get converts this supplier with b_2.a instead.
   */
  private final a_2<OkHttpClient> okHttpClientProvider;

  private final a_2<ContentScannerApiProvider> contentScannerApiProvider;

  private final a_2<ContentScannerStore> contentScannerStoreProvider;

  private final a_2<GetServerPublicKeyTask> getServerPublicKeyTaskProvider;

  private final a_2<ScanEncryptedTask> scanEncryptedTaskProvider;

  private final a_2<ScanMediaTask> scanMediaTaskProvider;

  private final a_2<TaskExecutor> taskExecutorProvider;

  private final a_2<Clock> clockProvider;

  /**
   * Stores each supplier as given; no dependency is resolved until get is called.
   */
  public DefaultContentScannerService_Factory(a_2<RetrofitFactory> retrofitFactoryProvider,
      a_2<OkHttpClient> okHttpClientProvider,
      a_2<ContentScannerApiProvider> contentScannerApiProvider,
      a_2<ContentScannerStore> contentScannerStoreProvider,
      a_2<GetServerPublicKeyTask> getServerPublicKeyTaskProvider,
      a_2<ScanEncryptedTask> scanEncryptedTaskProvider,
      a_2<ScanMediaTask> scanMediaTaskProvider, a_2<TaskExecutor> taskExecutorProvider,
      a_2<Clock> clockProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.contentScannerApiProvider = contentScannerApiProvider;
    this.contentScannerStoreProvider = contentScannerStoreProvider;
    this.getServerPublicKeyTaskProvider = getServerPublicKeyTaskProvider;
    this.scanEncryptedTaskProvider = scanEncryptedTaskProvider;
    this.scanMediaTaskProvider = scanMediaTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public DefaultContentScannerService get() {
    // Each call resolves every other supplier again, so every service gets its own fetch of values
    // unless a supplier itself reuses objects. Only okHttpClientProvider is wrapped through b_2.a
    // here instead of being resolved.
    return newInstance(retrofitFactoryProvider.get(), b_2.a(okHttpClientProvider), contentScannerApiProvider.get(), contentScannerStoreProvider.get(), getServerPublicKeyTaskProvider.get(), scanEncryptedTaskProvider.get(), scanMediaTaskProvider.get(), taskExecutorProvider.get(), clockProvider.get());
  }

  public static DefaultContentScannerService_Factory create(
      a_2<RetrofitFactory> retrofitFactoryProvider,
      a_2<OkHttpClient> okHttpClientProvider,
      a_2<ContentScannerApiProvider> contentScannerApiProvider,
      a_2<ContentScannerStore> contentScannerStoreProvider,
      a_2<GetServerPublicKeyTask> getServerPublicKeyTaskProvider,
      a_2<ScanEncryptedTask> scanEncryptedTaskProvider,
      a_2<ScanMediaTask> scanMediaTaskProvider, a_2<TaskExecutor> taskExecutorProvider,
      a_2<Clock> clockProvider) {
    // Returns a new factory on each call, unlike the no-argument factories that share one holder
    // instance.
    return new DefaultContentScannerService_Factory(retrofitFactoryProvider, okHttpClientProvider, contentScannerApiProvider, contentScannerStoreProvider, getServerPublicKeyTaskProvider, scanEncryptedTaskProvider, scanMediaTaskProvider, taskExecutorProvider, clockProvider);
  }

  /**
   * The OkHttpClient is taken as a pf.a_2 wrapper, so callers that bypass get must supply that
   * wrapper rather than a client.
   */
  public static DefaultContentScannerService newInstance(RetrofitFactory retrofitFactory,
      pf.a_2<OkHttpClient> okHttpClient, ContentScannerApiProvider contentScannerApiProvider,
      ContentScannerStore contentScannerStore,
      GetServerPublicKeyTask getServerPublicKeyTask, ScanEncryptedTask scanEncryptedTask,
      ScanMediaTask scanMediaTask, TaskExecutor taskExecutor, Clock clock) {
    return new DefaultContentScannerService(retrofitFactory, okHttpClient, contentScannerApiProvider, contentScannerStore, getServerPublicKeyTask, scanEncryptedTask, scanMediaTask, taskExecutor, clock);
  }
}
