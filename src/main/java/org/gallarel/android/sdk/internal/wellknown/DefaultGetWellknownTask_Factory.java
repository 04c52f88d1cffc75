/*
 * Builds DefaultGetWellknownTask instances from an OkHttpClient source and a RetrofitFactory
 * source. The two are treated differently. The RetrofitFactory is read with get(), but the client
 * source is passed to b_2.a, and the task receives that result, typed pf.a_2<OkHttpClient>, rather
 * than a client object.
 */
package org.gallarel.android.sdk.internal.wellknown;

import app.inject.b_2;
import app.inject.c_2;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.internal.network.RetrofitFactory;

import tg.a_2;

public final class DefaultGetWellknownTask_Factory implements c_2<DefaultGetWellknownTask> {
  private final a_2<OkHttpClient> okHttpClientProvider;

  private final a_2<RetrofitFactory> retrofitFactoryProvider;

  public DefaultGetWellknownTask_Factory(a_2<OkHttpClient> okHttpClientProvider,
      a_2<RetrofitFactory> retrofitFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public DefaultGetWellknownTask get() {
    // The retrofit factory is resolved here. get() is never called on the client source in this
    // method; that source only goes to b_2.a.
    return newInstance(b_2.a(okHttpClientProvider), retrofitFactoryProvider.get());
  }

  public static DefaultGetWellknownTask_Factory create(
      a_2<OkHttpClient> okHttpClientProvider,
      a_2<RetrofitFactory> retrofitFactoryProvider) {
    return new DefaultGetWellknownTask_Factory(okHttpClientProvider, retrofitFactoryProvider);
  }

  /**
   * Takes the wrapped client type rather than an OkHttpClient, so direct callers must supply a
   * pf.a_2<OkHttpClient> themselves.
   */
  public static DefaultGetWellknownTask newInstance(pf.a_2<OkHttpClient> okHttpClient,
      RetrofitFactory retrofitFactory) {
    return new DefaultGetWellknownTask(okHttpClient, retrofitFactory);
  }
}
