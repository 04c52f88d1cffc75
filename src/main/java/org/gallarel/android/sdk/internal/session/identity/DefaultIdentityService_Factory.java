/*
 * Assembles DefaultIdentityService from twenty-one dependency sources, which the constructor or
 * create only store in fields. When get runs, it calls get on nineteen of them, passes the two
 * OkHttpClient sources through b_2.a instead, and forwards all twenty-one values to newInstance,
 * the only place the service's constructor is called. Every get call builds a separate service,
 * and because Java evaluates arguments left to right, the sources are consulted in field order.
 * The positional lists in the constructor, create, get and newInstance must stay aligned with each
 * other and with the service's constructor.
 */
package org.gallarel.android.sdk.internal.session.identity;

import app.inject.b_2;
import app.inject.c_2;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.api.auth.data.SessionParams;
import org.gallarel.android.sdk.api.session.homeserver.HomeServerCapabilitiesService;
import org.gallarel.android.sdk.internal.network.RetrofitFactory;
import org.gallarel.android.sdk.internal.session.identity.data.IdentityStore;
import org.gallarel.android.sdk.internal.session.openid.GetOpenIdTokenTask;
import org.gallarel.android.sdk.internal.session.profile.BindThreePidsTask;
import org.gallarel.android.sdk.internal.session.profile.UnbindThreePidsTask;
import org.gallarel.android.sdk.internal.session.user.accountdata.UpdateUserAccountDataTask;
import org.gallarel.android.sdk.internal.session.user.accountdata.UserAccountDataDataSource;

public final class DefaultIdentityService_Factory implements c_2<DefaultIdentityService> {
  /**
   * Field order matches the parameter order of every method below, so adding or removing a
   * dependency means editing the field, the constructor, create, get and newInstance together.
   */
  private final tg.a_2<IdentityStore> identityStoreProvider;

  private final tg.a_2<EnsureIdentityTokenTask> ensureIdentityTokenTaskProvider;

  private final tg.a_2<GetOpenIdTokenTask> getOpenIdTokenTaskProvider;

  private final tg.a_2<IdentityBulkLookupTask> identityBulkLookupTaskProvider;

  private final tg.a_2<IdentityRegisterTask> identityRegisterTaskProvider;

  /**
   * The ping and register tasks arrive through their interface types, IdentityPingTask and
   * IdentityRegisterTask, so the service gets whichever implementation the bound source returns.
   */
  private final tg.a_2<IdentityPingTask> identityPingTaskProvider;

  private final tg.a_2<IdentityDisconnectTask> identityDisconnectTaskProvider;

  private final tg.a_2<IdentityRequestTokenForBindingTask> identityRequestTokenForBindingTaskProvider;

  /**
   * This field and the next both have type tg.a_2<OkHttpClient>, so the compiler cannot catch the
   * two being swapped; the unauthenticated source must stay ninth in every argument list and the
   * other one tenth.
   */
  private final tg.a_2<OkHttpClient> unauthenticatedOkHttpClientProvider;

  /**
   * Handed to b_2.a in get, as the unauthenticated source is, so neither client source is
   * unwrapped with get at this point.
   */
  private final tg.a_2<OkHttpClient> okHttpClientProvider;

  private final tg.a_2<RetrofitFactory> retrofitFactoryProvider;

  private final tg.a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final tg.a_2<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider;

  private final tg.a_2<BindThreePidsTask> bindThreePidsTaskProvider;

  /**
   * Named submitTokenForBindingTaskProvider although its type is
   * IdentitySubmitTokenForBindingTask; it sits fifteenth in every argument list.
   */
  private final tg.a_2<IdentitySubmitTokenForBindingTask> submitTokenForBindingTaskProvider;

  private final tg.a_2<UnbindThreePidsTask> unbindThreePidsTaskProvider;

  /**
   * The field holds a source of IdentityApiProvider values, not an IdentityApiProvider itself; get
   * unwraps it, and the service receives the resolved IdentityApiProvider.
   */
  private final tg.a_2<IdentityApiProvider> identityApiProvider;

  private final tg.a_2<UserAccountDataDataSource> accountDataDataSourceProvider;

  private final tg.a_2<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider;

  private final tg.a_2<Sign3pidInvitationTask> sign3pidInvitationTaskProvider;

  private final tg.a_2<SessionParams> sessionParamsProvider;

  /**
   * Stores the sources without calling any of them, so constructing the factory resolves nothing
   * and creates no dependency.
   */
  public DefaultIdentityService_Factory(tg.a_2<IdentityStore> identityStoreProvider,
      tg.a_2<EnsureIdentityTokenTask> ensureIdentityTokenTaskProvider,
      tg.a_2<GetOpenIdTokenTask> getOpenIdTokenTaskProvider,
      tg.a_2<IdentityBulkLookupTask> identityBulkLookupTaskProvider,
      tg.a_2<IdentityRegisterTask> identityRegisterTaskProvider,
      tg.a_2<IdentityPingTask> identityPingTaskProvider,
      tg.a_2<IdentityDisconnectTask> identityDisconnectTaskProvider,
      tg.a_2<IdentityRequestTokenForBindingTask> identityRequestTokenForBindingTaskProvider,
      tg.a_2<OkHttpClient> unauthenticatedOkHttpClientProvider,
      tg.a_2<OkHttpClient> okHttpClientProvider, tg.a_2<RetrofitFactory> retrofitFactoryProvider,
      tg.a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      tg.a_2<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      tg.a_2<BindThreePidsTask> bindThreePidsTaskProvider,
      tg.a_2<IdentitySubmitTokenForBindingTask> submitTokenForBindingTaskProvider,
      tg.a_2<UnbindThreePidsTask> unbindThreePidsTaskProvider,
      tg.a_2<IdentityApiProvider> identityApiProvider,
      tg.a_2<UserAccountDataDataSource> accountDataDataSourceProvider,
      tg.a_2<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider,
      tg.a_2<Sign3pidInvitationTask> sign3pidInvitationTaskProvider,
      tg.a_2<SessionParams> sessionParamsProvider) {
    this.identityStoreProvider = identityStoreProvider;
    this.ensureIdentityTokenTaskProvider = ensureIdentityTokenTaskProvider;
    this.getOpenIdTokenTaskProvider = getOpenIdTokenTaskProvider;
    this.identityBulkLookupTaskProvider = identityBulkLookupTaskProvider;
    this.identityRegisterTaskProvider = identityRegisterTaskProvider;
    this.identityPingTaskProvider = identityPingTaskProvider;
    this.identityDisconnectTaskProvider = identityDisconnectTaskProvider;
    this.identityRequestTokenForBindingTaskProvider = identityRequestTokenForBindingTaskProvider;
    this.unauthenticatedOkHttpClientProvider = unauthenticatedOkHttpClientProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.updateUserAccountDataTaskProvider = updateUserAccountDataTaskProvider;
    this.bindThreePidsTaskProvider = bindThreePidsTaskProvider;
    this.submitTokenForBindingTaskProvider = submitTokenForBindingTaskProvider;
    this.unbindThreePidsTaskProvider = unbindThreePidsTaskProvider;
    this.identityApiProvider = identityApiProvider;
    this.accountDataDataSourceProvider = accountDataDataSourceProvider;
    this.homeServerCapabilitiesServiceProvider = homeServerCapabilitiesServiceProvider;
    this.sign3pidInvitationTaskProvider = sign3pidInvitationTaskProvider;
    this.sessionParamsProvider = sessionParamsProvider;
  }

  @Override
  public DefaultIdentityService get() {
    // Resolution happens here on each call; if any source throws, the exception escapes before
    // newInstance runs and no service is built. The two client sources are the only ones not
    // unwrapped with get.
    return newInstance(identityStoreProvider.get(), ensureIdentityTokenTaskProvider.get(), getOpenIdTokenTaskProvider.get(), identityBulkLookupTaskProvider.get(), identityRegisterTaskProvider.get(), identityPingTaskProvider.get(), identityDisconnectTaskProvider.get(), identityRequestTokenForBindingTaskProvider.get(), b_2.a(unauthenticatedOkHttpClientProvider), b_2.a(okHttpClientProvider), retrofitFactoryProvider.get(), coroutineDispatchersProvider.get(), updateUserAccountDataTaskProvider.get(), bindThreePidsTaskProvider.get(), submitTokenForBindingTaskProvider.get(), unbindThreePidsTaskProvider.get(), identityApiProvider.get(), accountDataDataSourceProvider.get(), homeServerCapabilitiesServiceProvider.get(), sign3pidInvitationTaskProvider.get(), sessionParamsProvider.get());
  }

  /**
   * Forwards its twenty-one sources unchanged to the constructor and gives the same result as
   * calling the constructor directly.
   */
  public static DefaultIdentityService_Factory create(tg.a_2<IdentityStore> identityStoreProvider,
      tg.a_2<EnsureIdentityTokenTask> ensureIdentityTokenTaskProvider,
      tg.a_2<GetOpenIdTokenTask> getOpenIdTokenTaskProvider,
      tg.a_2<IdentityBulkLookupTask> identityBulkLookupTaskProvider,
      tg.a_2<IdentityRegisterTask> identityRegisterTaskProvider,
      tg.a_2<IdentityPingTask> identityPingTaskProvider,
      tg.a_2<IdentityDisconnectTask> identityDisconnectTaskProvider,
      tg.a_2<IdentityRequestTokenForBindingTask> identityRequestTokenForBindingTaskProvider,
      tg.a_2<OkHttpClient> unauthenticatedOkHttpClientProvider,
      tg.a_2<OkHttpClient> okHttpClientProvider, tg.a_2<RetrofitFactory> retrofitFactoryProvider,
      tg.a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      tg.a_2<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      tg.a_2<BindThreePidsTask> bindThreePidsTaskProvider,
      tg.a_2<IdentitySubmitTokenForBindingTask> submitTokenForBindingTaskProvider,
      tg.a_2<UnbindThreePidsTask> unbindThreePidsTaskProvider,
      tg.a_2<IdentityApiProvider> identityApiProvider,
      tg.a_2<UserAccountDataDataSource> accountDataDataSourceProvider,
      tg.a_2<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider,
      tg.a_2<Sign3pidInvitationTask> sign3pidInvitationTaskProvider,
      tg.a_2<SessionParams> sessionParamsProvider) {
    return new DefaultIdentityService_Factory(identityStoreProvider, ensureIdentityTokenTaskProvider, getOpenIdTokenTaskProvider, identityBulkLookupTaskProvider, identityRegisterTaskProvider, identityPingTaskProvider, identityDisconnectTaskProvider, identityRequestTokenForBindingTaskProvider, unauthenticatedOkHttpClientProvider, okHttpClientProvider, retrofitFactoryProvider, coroutineDispatchersProvider, updateUserAccountDataTaskProvider, bindThreePidsTaskProvider, submitTokenForBindingTaskProvider, unbindThreePidsTaskProvider, identityApiProvider, accountDataDataSourceProvider, homeServerCapabilitiesServiceProvider, sign3pidInvitationTaskProvider, sessionParamsProvider);
  }

  /**
   * Takes resolved dependencies, except the two clients, which are typed pf.a_2<OkHttpClient>;
   * callers outside the factory must pass values of that type for both.
   */
  public static DefaultIdentityService newInstance(IdentityStore identityStore,
      EnsureIdentityTokenTask ensureIdentityTokenTask, GetOpenIdTokenTask getOpenIdTokenTask,
      IdentityBulkLookupTask identityBulkLookupTask, IdentityRegisterTask identityRegisterTask,
      IdentityPingTask identityPingTask, IdentityDisconnectTask identityDisconnectTask,
      IdentityRequestTokenForBindingTask identityRequestTokenForBindingTask,
      pf.a_2<OkHttpClient> unauthenticatedOkHttpClient, pf.a_2<OkHttpClient> okHttpClient,
      RetrofitFactory retrofitFactory, MatrixCoroutineDispatchers coroutineDispatchers,
      UpdateUserAccountDataTask updateUserAccountDataTask,
      BindThreePidsTask bindThreePidsTask,
      IdentitySubmitTokenForBindingTask submitTokenForBindingTask,
      UnbindThreePidsTask unbindThreePidsTask, IdentityApiProvider identityApiProvider,
      UserAccountDataDataSource accountDataDataSource,
      HomeServerCapabilitiesService homeServerCapabilitiesService,
      Sign3pidInvitationTask sign3pidInvitationTask, SessionParams sessionParams) {
    // Arguments go to DefaultIdentityService by position. Reordering parameters here without
    // matching its constructor changes which dependency each slot receives, and for the two client
    // values that share a type, the compiler cannot catch it.
    return new DefaultIdentityService(identityStore, ensureIdentityTokenTask, getOpenIdTokenTask, identityBulkLookupTask, identityRegisterTask, identityPingTask, identityDisconnectTask, identityRequestTokenForBindingTask, unauthenticatedOkHttpClient, okHttpClient, retrofitFactory, coroutineDispatchers, updateUserAccountDataTask, bindThreePidsTask, submitTokenForBindingTask, unbindThreePidsTask, identityApiProvider, accountDataDataSource, homeServerCapabilitiesService, sign3pidInvitationTask, sessionParams);
  }
}
