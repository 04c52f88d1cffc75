/*
 * Builds DefaultEnsureIdentityTokenTask objects from five dependency sources held in tg.a_2
 * fields. The constructor and create only store those sources, and nothing is resolved until get
 * runs. get calls get on four of them and hands the fifth, the unauthenticated OkHttpClient
 * source, to b_2.a, then passes all five values to newInstance. newInstance is the only place the
 * task's constructor is called, so it can also be used directly with values that are already
 * resolved.
 */
package org.gallarel.android.sdk.internal.session.identity;

import app.inject.b_2;
import app.inject.c_2;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.internal.network.RetrofitFactory;
import org.gallarel.android.sdk.internal.session.identity.data.IdentityStore;
import org.gallarel.android.sdk.internal.session.openid.GetOpenIdTokenTask;

public final class DefaultEnsureIdentityTokenTask_Factory implements c_2<DefaultEnsureIdentityTokenTask> {
  private final tg.a_2<IdentityStore> identityStoreProvider;

  private final tg.a_2<RetrofitFactory> retrofitFactoryProvider;

  /**
   * Unlike the other four sources, this one is not unwrapped with get here; the task's constructor
   * receives it through b_2.a as a pf.a_2<OkHttpClient>.
   */
  private final tg.a_2<OkHttpClient> unauthenticatedOkHttpClientProvider;

  private final tg.a_2<GetOpenIdTokenTask> getOpenIdTokenTaskProvider;

  private final tg.a_2<IdentityRegisterTask> identityRegisterTaskProvider;

  public DefaultEnsureIdentityTokenTask_Factory(tg.a_2<IdentityStore> identityStoreProvider,
      tg.a_2<RetrofitFactory> retrofitFactoryProvider,
      tg.a_2<OkHttpClient> unauthenticatedOkHttpClientProvider,
      tg.a_2<GetOpenIdTokenTask> getOpenIdTokenTaskProvider,
      tg.a_2<IdentityRegisterTask> identityRegisterTaskProvider) {
    this.identityStoreProvider = identityStoreProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.unauthenticatedOkHttpClientProvider = unauthenticatedOkHttpClientProvider;
    this.getOpenIdTokenTaskProvider = getOpenIdTokenTaskProvider;
    this.identityRegisterTaskProvider = identityRegisterTaskProvider;
  }

  @Override
  public DefaultEnsureIdentityTokenTask get() {
    // Each call constructs a new task. Java evaluates arguments left to right, so the sources are
    // consulted in the order the fields are declared.
    return newInstance(identityStoreProvider.get(), retrofitFactoryProvider.get(), b_2.a(unauthenticatedOkHttpClientProvider), getOpenIdTokenTaskProvider.get(), identityRegisterTaskProvider.get());
  }

  public static DefaultEnsureIdentityTokenTask_Factory create(tg.a_2<IdentityStore> identityStoreProvider,
      tg.a_2<RetrofitFactory> retrofitFactoryProvider,
      tg.a_2<OkHttpClient> unauthenticatedOkHttpClientProvider,
      tg.a_2<GetOpenIdTokenTask> getOpenIdTokenTaskProvider,
      tg.a_2<IdentityRegisterTask> identityRegisterTaskProvider) {
    return new DefaultEnsureIdentityTokenTask_Factory(identityStoreProvider, retrofitFactoryProvider, unauthenticatedOkHttpClientProvider, getOpenIdTokenTaskProvider, identityRegisterTaskProvider);
  }

  public static DefaultEnsureIdentityTokenTask newInstance(IdentityStore identityStore,
      RetrofitFactory retrofitFactory, pf.a_2<OkHttpClient> unauthenticatedOkHttpClient,
      GetOpenIdTokenTask getOpenIdTokenTask, IdentityRegisterTask identityRegisterTask) {
    return new DefaultEnsureIdentityTokenTask(identityStore, retrofitFactory, unauthenticatedOkHttpClient, getOpenIdTokenTask, identityRegisterTask);
  }
}
