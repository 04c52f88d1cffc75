/*
 * Builds DefaultTermsService objects from seven dependencies held as providers. On every get()
 * call, six of them are resolved and passed as plain values. The unauthenticated OkHttpClient is
 * instead handed over as a Lazy wrapped around its provider, so get() itself never calls that
 * provider. newInstance takes the resolved values and calls the DefaultTermsService constructor,
 * while create and the public constructor only store the providers.
 */
package org.gallarel.android.sdk.internal.session.terms;

import app.inject.Factory;
import injection.LazyProviders;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.internal.network.RetrofitFactory;
import org.gallarel.android.sdk.internal.session.identity.IdentityRegisterTask;
import org.gallarel.android.sdk.internal.session.openid.GetOpenIdTokenTask;
import org.gallarel.android.sdk.internal.session.user.accountdata.UpdateUserAccountDataTask;
import org.gallarel.android.sdk.internal.session.user.accountdata.UserAccountDataDataSource;

import injectapi.Lazy;

import providers.Provider;

public final class DefaultTermsService_Factory implements Factory<DefaultTermsService> {
  /**
   * Kept as a provider rather than a resolved client. This class only ever wraps it with
   * LazyProviders.fromProvider and never reads it with get().
   */
  private final Provider<OkHttpClient> unauthenticatedOkHttpClientProvider;

  private final Provider<UserAccountDataDataSource> accountDataDataSourceProvider;

  /**
   * The service receives a TermsAPI and, separately, the client and the RetrofitFactory; this
   * factory does not derive one from the others.
   */
  private final Provider<TermsAPI> termsAPIProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<GetOpenIdTokenTask> getOpenIdTokenTaskProvider;

  private final Provider<IdentityRegisterTask> identityRegisterTaskProvider;

  private final Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider;

  /**
   * Storing the providers does no work and runs no null checks, so failures appear at the first
   * get().
   */
  public DefaultTermsService_Factory(
      Provider<OkHttpClient> unauthenticatedOkHttpClientProvider,
      Provider<UserAccountDataDataSource> accountDataDataSourceProvider,
      Provider<TermsAPI> termsAPIProvider, Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<GetOpenIdTokenTask> getOpenIdTokenTaskProvider,
      Provider<IdentityRegisterTask> identityRegisterTaskProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider) {
    this.unauthenticatedOkHttpClientProvider = unauthenticatedOkHttpClientProvider;
    this.accountDataDataSourceProvider = accountDataDataSourceProvider;
    this.termsAPIProvider = termsAPIProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.getOpenIdTokenTaskProvider = getOpenIdTokenTaskProvider;
    this.identityRegisterTaskProvider = identityRegisterTaskProvider;
    this.updateUserAccountDataTaskProvider = updateUserAccountDataTaskProvider;
  }

  @Override
  public DefaultTermsService get() {
    // Arguments are evaluated left to right. The Lazy wrapper is made first, and then
    // accountDataDataSourceProvider through updateUserAccountDataTaskProvider are queried in field
    // order. An exception from any of them stops the build before the DefaultTermsService
    // constructor runs.
    return newInstance(LazyProviders.fromProvider(unauthenticatedOkHttpClientProvider),accountDataDataSourceProvider.get(),termsAPIProvider.get(),retrofitFactoryProvider.get(),getOpenIdTokenTaskProvider.get(),identityRegisterTaskProvider.get(),updateUserAccountDataTaskProvider.get());
  }

  public static DefaultTermsService_Factory create(
      Provider<OkHttpClient> unauthenticatedOkHttpClientProvider,
      Provider<UserAccountDataDataSource> accountDataDataSourceProvider,
      Provider<TermsAPI> termsAPIProvider, Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<GetOpenIdTokenTask> getOpenIdTokenTaskProvider,
      Provider<IdentityRegisterTask> identityRegisterTaskProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider) {
    return new DefaultTermsService_Factory(unauthenticatedOkHttpClientProvider, accountDataDataSourceProvider, termsAPIProvider, retrofitFactoryProvider, getOpenIdTokenTaskProvider, identityRegisterTaskProvider, updateUserAccountDataTaskProvider);
  }

  /**
   * The first parameter is a Lazy, not an OkHttpClient, so a caller building the service directly
   * must supply its client in that wrapped form.
   */
  public static DefaultTermsService newInstance(Lazy<OkHttpClient> unauthenticatedOkHttpClient,
      UserAccountDataDataSource accountDataDataSource, TermsAPI termsAPI,
      RetrofitFactory retrofitFactory, GetOpenIdTokenTask getOpenIdTokenTask,
      IdentityRegisterTask identityRegisterTask,
      UpdateUserAccountDataTask updateUserAccountDataTask) {
    return new DefaultTermsService(unauthenticatedOkHttpClient, accountDataDataSource, termsAPI, retrofitFactory, getOpenIdTokenTask, identityRegisterTask, updateUserAccountDataTask);
  }
}
