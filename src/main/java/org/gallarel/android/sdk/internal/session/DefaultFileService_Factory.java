/*
 * Builds DefaultFileService objects from six stored sources: context, session cache directory,
 * content URL resolver, HTTP client, coroutine dispatchers and clock. The static create method
 * wraps those sources in a factory. Each get call fetches one value from every source and passes
 * them to newInstance, which hands them to the constructor in the same order. The sources are only
 * read inside get, so the values are fetched fresh for each service built.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.c_2;

import android.content.Context;

import java.io.File;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.api.session.content.ContentUrlResolver;
import org.gallarel.android.sdk.internal.util.time.Clock;

import tg.a_2;

public final class DefaultFileService_Factory implements c_2<DefaultFileService> {
  private final a_2<Context> contextProvider;

  /**
   * This source supplies the File that becomes the sessionCacheDirectory constructor argument; its
   * value is fetched again on every get call.
   */
  private final a_2<File> sessionCacheDirectoryProvider;

  private final a_2<ContentUrlResolver> contentUrlResolverProvider;

  private final a_2<OkHttpClient> okHttpClientProvider;

  private final a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final a_2<Clock> clockProvider;

  public DefaultFileService_Factory(a_2<Context> contextProvider,
      a_2<File> sessionCacheDirectoryProvider,
      a_2<ContentUrlResolver> contentUrlResolverProvider,
      a_2<OkHttpClient> okHttpClientProvider,
      a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      a_2<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.sessionCacheDirectoryProvider = sessionCacheDirectoryProvider;
    this.contentUrlResolverProvider = contentUrlResolverProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public DefaultFileService get() {
    // Java evaluates these six fetches left to right, context first and clock last, before any
    // constructor runs. A source that fails therefore stops the remaining fetches, and no service
    // is built.
    return newInstance(contextProvider.get(), sessionCacheDirectoryProvider.get(), contentUrlResolverProvider.get(), okHttpClientProvider.get(), coroutineDispatchersProvider.get(), clockProvider.get());
  }

  public static DefaultFileService_Factory create(a_2<Context> contextProvider,
      a_2<File> sessionCacheDirectoryProvider,
      a_2<ContentUrlResolver> contentUrlResolverProvider,
      a_2<OkHttpClient> okHttpClientProvider,
      a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      a_2<Clock> clockProvider) {
    // The six sources all have different value types, so if the argument order here drifted from
    // the constructor's order, compilation would fail instead of silently swapping dependencies.
    return new DefaultFileService_Factory(contextProvider, sessionCacheDirectoryProvider, contentUrlResolverProvider, okHttpClientProvider, coroutineDispatchersProvider, clockProvider);
  }

  /**
   * Unlike get, this takes ready values directly, so the caller is responsible for supplying each
   * of the six dependencies.
   */
  public static DefaultFileService newInstance(Context context, File sessionCacheDirectory,
      ContentUrlResolver contentUrlResolver, OkHttpClient okHttpClient,
      MatrixCoroutineDispatchers coroutineDispatchers, Clock clock) {
    return new DefaultFileService(context, sessionCacheDirectory, contentUrlResolver, okHttpClient, coroutineDispatchers, clock);
  }
}
