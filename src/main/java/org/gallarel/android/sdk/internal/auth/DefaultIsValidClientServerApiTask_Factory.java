/*
 * Creates DefaultIsValidClientServerApiTask objects from a held OkHttpClient field and a held
 * RetrofitFactory field. get() fetches the RetrofitFactory at call time but hands the client field
 * to b_2.a, and the task receives that pf.a_2<OkHttpClient> result.
 * DefaultAuthenticationService_Factory supplies its client the same way.
 */
package org.gallarel.android.sdk.internal.auth;

import app.inject.b_2;
import app.inject.c_2;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.internal.network.RetrofitFactory;

import tg.a_2;

public final class DefaultIsValidClientServerApiTask_Factory implements c_2<DefaultIsValidClientServerApiTask> {
  private final a_2<OkHttpClient> okHttpClientProvider;

  private final a_2<RetrofitFactory> retrofitFactoryProvider;

  public DefaultIsValidClientServerApiTask_Factory(a_2<OkHttpClient> okHttpClientProvider,
      a_2<RetrofitFactory> retrofitFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public DefaultIsValidClientServerApiTask get() {
    // get() is not called on the client field here; the field only passes through b_2.a, while the
    // RetrofitFactory value is fetched right away.
    return newInstance(b_2.a(okHttpClientProvider), retrofitFactoryProvider.get());
  }

  public static DefaultIsValidClientServerApiTask_Factory create(
      a_2<OkHttpClient> okHttpClientProvider, a_2<RetrofitFactory> retrofitFactoryProvider) {
    return new DefaultIsValidClientServerApiTask_Factory(okHttpClientProvider, retrofitFactoryProvider);
  }

  public static DefaultIsValidClientServerApiTask newInstance(
      pf.a_2<OkHttpClient> okHttpClientProvider, RetrofitFactory retrofitFactory) {
    return new DefaultIsValidClientServerApiTask(okHttpClientProvider, retrofitFactory);
  }
}
