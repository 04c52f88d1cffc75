/*
 * Builds FileUploader objects from eight providers: the HTTP client, global error receiver,
 * homeserver capabilities service, Android Context, temporary file creator, coroutine dispatchers,
 * content URL resolver and Moshi. The constructor only stores the providers. Each get() call reads
 * all eight once, in that order, and passes the values to newInstance, which calls the
 * FileUploader constructor directly. Nothing is cached, so each get() yields a new FileUploader,
 * and it shares only what the providers themselves share.
 */
package org.gallarel.android.sdk.internal.session.content;

import app.inject.Factory;

import android.content.Context;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.api.session.content.ContentUrlResolver;
import org.gallarel.android.sdk.api.session.homeserver.HomeServerCapabilitiesService;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.util.TemporaryFileCreator;

import provider.Provider2;

public final class FileUploader_Factory implements Factory<FileUploader> {
  /**
   * Whether every uploader gets the same OkHttpClient depends entirely on this provider, since the
   * factory asks it afresh each time.
   */
  private final Provider2<OkHttpClient> okHttpClientProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  private final Provider2<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider;

  /**
   * The Context comes from a provider like every other dependency; the factory never stores a
   * Context itself, only the provider.
   */
  private final Provider2<Context> contextProvider;

  private final Provider2<TemporaryFileCreator> temporaryFileCreatorProvider;

  private final Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider2<ContentUrlResolver> contentUrlResolverProvider;

  private final Provider2<Moshi> moshiProvider;

  /**
   * Stores the providers without checking them. A null provider fails only when get() first
   * dereferences it.
   */
  public FileUploader_Factory(Provider2<OkHttpClient> okHttpClientProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider,
      Provider2<Context> contextProvider,
      Provider2<TemporaryFileCreator> temporaryFileCreatorProvider,
      Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider2<ContentUrlResolver> contentUrlResolverProvider,
      Provider2<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    this.homeServerCapabilitiesServiceProvider = homeServerCapabilitiesServiceProvider;
    this.contextProvider = contextProvider;
    this.temporaryFileCreatorProvider = temporaryFileCreatorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.contentUrlResolverProvider = contentUrlResolverProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public FileUploader get() {
    // Arguments are evaluated left to right. If a provider throws, the ones after it are not
    // called and no FileUploader is built.
    return newInstance(okHttpClientProvider.get(), globalErrorReceiverProvider.get(), homeServerCapabilitiesServiceProvider.get(), contextProvider.get(), temporaryFileCreatorProvider.get(), coroutineDispatchersProvider.get(), contentUrlResolverProvider.get(), moshiProvider.get());
  }

  public static FileUploader_Factory create(Provider2<OkHttpClient> okHttpClientProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider,
      Provider2<Context> contextProvider,
      Provider2<TemporaryFileCreator> temporaryFileCreatorProvider,
      Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider2<ContentUrlResolver> contentUrlResolverProvider,
      Provider2<Moshi> moshiProvider) {
    // Each call returns a separate factory over the given providers.
    return new FileUploader_Factory(okHttpClientProvider, globalErrorReceiverProvider, homeServerCapabilitiesServiceProvider, contextProvider, temporaryFileCreatorProvider, coroutineDispatchersProvider, contentUrlResolverProvider, moshiProvider);
  }

  public static FileUploader newInstance(OkHttpClient okHttpClient,
      GlobalErrorReceiver globalErrorReceiver,
      HomeServerCapabilitiesService homeServerCapabilitiesService, Context context,
      TemporaryFileCreator temporaryFileCreator, MatrixCoroutineDispatchers coroutineDispatchers,
      ContentUrlResolver contentUrlResolver, Moshi moshi) {
    // All eight parameter types differ, so a reordered argument list here would fail to compile
    // rather than silently wiring the wrong dependency.
    return new FileUploader(okHttpClient, globalErrorReceiver, homeServerCapabilitiesService, context, temporaryFileCreator, coroutineDispatchers, contentUrlResolver, moshi);
  }
}
