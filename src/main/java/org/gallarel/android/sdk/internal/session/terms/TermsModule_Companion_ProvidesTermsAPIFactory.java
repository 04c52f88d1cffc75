/*
 * Supplies TermsAPI values by delegating to providesTermsAPI on TermsModule.Companion. It passes
 * the unauthenticated OkHttpClient as a Lazy built from its provider, plus a RetrofitFactory taken
 * from its provider on each get() call. The static providesTermsAPI runs the module method, passes
 * the result through ProvisionChecks.checkNotNullFromProvides, and returns it only if that call
 * returns normally.
 */
package org.gallarel.android.sdk.internal.session.terms;

import app.inject.Factory;
import injection.LazyProviders;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.internal.network.RetrofitFactory;

import injectapi.Lazy;

import providers.Provider;

import checks.ProvisionChecks;

public final class TermsModule_Companion_ProvidesTermsAPIFactory implements Factory<TermsAPI> {
  private final Provider<OkHttpClient> unauthenticatedOkHttpClientProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  public TermsModule_Companion_ProvidesTermsAPIFactory(
      Provider<OkHttpClient> unauthenticatedOkHttpClientProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.unauthenticatedOkHttpClientProvider = unauthenticatedOkHttpClientProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public TermsAPI get() {
    // Only retrofitFactoryProvider is queried here; this method wraps the client provider but does
    // not call it.
    return providesTermsAPI(LazyProviders.fromProvider(unauthenticatedOkHttpClientProvider), retrofitFactoryProvider.get());
  }

  public static TermsModule_Companion_ProvidesTermsAPIFactory create(
      Provider<OkHttpClient> unauthenticatedOkHttpClientProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new TermsModule_Companion_ProvidesTermsAPIFactory(unauthenticatedOkHttpClientProvider, retrofitFactoryProvider);
  }

  public static TermsAPI providesTermsAPI(Lazy<OkHttpClient> unauthenticatedOkHttpClient,
      RetrofitFactory retrofitFactory) {
    TermsAPI api = TermsModule.Companion.providesTermsAPI(unauthenticatedOkHttpClient, retrofitFactory);
    ProvisionChecks.checkNotNullFromProvides(api);
    return api;
  }
}
