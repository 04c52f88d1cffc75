/*
 * Assembles DefaultQrLoginTokenTask objects from an OkHttpClient, a RetrofitFactory and a
 * SessionCreator. get() calls get() on the RetrofitFactory and SessionCreator providers. The
 * OkHttpClient provider is not called there but is wrapped by ScopedProvider.lazy, and the task
 * receives that Lazy. Every get() call goes through newInstance and returns a new task.
 */
package org.gallarel.android.sdk.internal.auth.login;

import app.inject.Factory;
import app.inject.ScopedProvider;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.internal.auth.SessionCreator;
import org.gallarel.android.sdk.internal.network.RetrofitFactory;

import lazy.Lazy;

import provider.Provider;

public final class DefaultQrLoginTokenTask_Factory implements Factory<DefaultQrLoginTokenTask> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<SessionCreator> sessionCreatorProvider;

  public DefaultQrLoginTokenTask_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<SessionCreator> sessionCreatorProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.sessionCreatorProvider = sessionCreatorProvider;
  }

  public static DefaultQrLoginTokenTask_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<SessionCreator> sessionCreatorProvider) {
    return new DefaultQrLoginTokenTask_Factory(okHttpClientProvider, retrofitFactoryProvider, sessionCreatorProvider);
  }

  /**
   * Expects a Lazy rather than an OkHttpClient, so code calling this directly has to supply that
   * wrapper; the retrofit factory and the session creator are plain values.
   */
  public static DefaultQrLoginTokenTask newInstance(Lazy<OkHttpClient> okHttpClient,
      RetrofitFactory retrofitFactory, SessionCreator sessionCreator) {
    return new DefaultQrLoginTokenTask(okHttpClient, retrofitFactory, sessionCreator);
  }

  @Override
  public DefaultQrLoginTokenTask get() {
    return newInstance(ScopedProvider.lazy(okHttpClientProvider), retrofitFactoryProvider.get(), sessionCreatorProvider
        .get());
  }
}
