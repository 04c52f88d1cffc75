/*
 * Supplies DefaultSign3pidInvitationTask objects wired with an HTTP client, a RetrofitFactory and
 * the user id. The RetrofitFactory and user id are resolved at once in get(). The OkHttpClient is
 * wrapped in a Lazy, so its provider is asked only when the task first uses it.
 */
package org.gallarel.android.sdk.internal.session.identity;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import app.inject.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.internal.network.RetrofitFactory;

public final class DefaultSign3pidInvitationTask_Factory implements Factory<DefaultSign3pidInvitationTask> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<String> userIdProvider;

  public DefaultSign3pidInvitationTask_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider, Provider<String> userIdProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public DefaultSign3pidInvitationTask get() {
    // DoubleCheck.lazy creates a new Lazy for each task. Its first get() calls
    // okHttpClientProvider once and caches the client, so building a task does not by itself
    // create a client.
    return newInstance(DoubleCheck.lazy(okHttpClientProvider), retrofitFactoryProvider.get(), userIdProvider.get());
  }

  public static DefaultSign3pidInvitationTask_Factory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<String> userIdProvider) {
    return new DefaultSign3pidInvitationTask_Factory(okHttpClientProvider, retrofitFactoryProvider, userIdProvider);
  }

  /**
   * Expects a Lazy rather than a client, so a direct caller must supply its own deferred wrapper.
   */
  public static DefaultSign3pidInvitationTask newInstance(Lazy<OkHttpClient> okHttpClient,
      RetrofitFactory retrofitFactory, String userId) {
    return new DefaultSign3pidInvitationTask(okHttpClient, retrofitFactory, userId);
  }
}
