/*
 * Supplies TermsAPI values the same way as the Companion variant, except that the work goes to the
 * static TermsModule.providesTermsAPI rather than a Companion member. Each get() wraps the
 * OkHttpClient provider in a Lazy, takes a RetrofitFactory from its provider, and calls the static
 * providesTermsAPI. That method returns the module's result only after
 * ProvisionChecks.checkNotNullFromProvides returns normally on it.
 */
package org.gallarel.android.sdk.internal.session.terms;

import app.inject.Factory;
import injection.LazyProviders;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.internal.network.RetrofitFactory;

import injectapi.Lazy;

import providers.Provider;

import checks.ProvisionChecks;

public final class TermsModule_ProvidesTermsAPIFactory implements Factory<TermsAPI> {
  private final Provider<OkHttpClient> unauthenticatedOkHttpClientProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  public TermsModule_ProvidesTermsAPIFactory(
      Provider<OkHttpClient> unauthenticatedOkHttpClientProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.unauthenticatedOkHttpClientProvider = unauthenticatedOkHttpClientProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public TermsAPI get() {
    return providesTermsAPI(LazyProviders.fromProvider(unauthenticatedOkHttpClientProvider), retrofitFactoryProvider.get());
  }

  public static TermsModule_ProvidesTermsAPIFactory create(
      Provider<OkHttpClient> unauthenticatedOkHttpClientProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new TermsModule_ProvidesTermsAPIFactory(unauthenticatedOkHttpClientProvider, retrofitFactoryProvider);
  }

  public static TermsAPI providesTermsAPI(Lazy<OkHttpClient> unauthenticatedOkHttpClient,
      RetrofitFactory retrofitFactory) {
    TermsAPI api = TermsModule.providesTermsAPI(unauthenticatedOkHttpClient, retrofitFactory);
    // A failure inside this check propagates out of get(). The result is not cached, so the next
    // get() calls the module method again.
    ProvisionChecks.checkNotNullFromProvides(api);
    return api;
  }
}
