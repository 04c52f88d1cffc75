/*
 * Assembles DefaultAuthenticationService from nine a_2 fields: the HTTP client, Retrofit factory,
 * session parameter store, session manager, session creator, pending session store, well-known
 * task, direct login task and QR login token task. get() fetches values from eight of them at call
 * time, but passes the OkHttpClient field to b_2.a, so the service receives a pf.a_2<OkHttpClient>
 * and not a client instance. create() only stores the fields; nothing is built until get() or
 * newInstance() runs.
 */
package org.gallarel.android.sdk.internal.auth;

import app.inject.b_2;
import app.inject.c_2;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.internal.SessionManager;
import org.gallarel.android.sdk.internal.auth.login.DirectLoginTask;
import org.gallarel.android.sdk.internal.auth.login.QrLoginTokenTask;
import org.gallarel.android.sdk.internal.network.RetrofitFactory;
import org.gallarel.android.sdk.internal.wellknown.GetWellknownTask;

import tg.a_2;

public final class DefaultAuthenticationService_Factory implements c_2<DefaultAuthenticationService> {
  /**
   * Unlike the other eight fields, get() is never called on this one here; get() below passes the
   * whole field to b_2.a.
   */
  private final a_2<OkHttpClient> okHttpClientProvider;

  private final a_2<RetrofitFactory> retrofitFactoryProvider;

  private final a_2<SessionParamsStore> sessionParamsStoreProvider;

  private final a_2<SessionManager> sessionManagerProvider;

  private final a_2<SessionCreator> sessionCreatorProvider;

  private final a_2<PendingSessionStore> pendingSessionStoreProvider;

  private final a_2<GetWellknownTask> getWellknownTaskProvider;

  private final a_2<DirectLoginTask> directLoginTaskProvider;

  private final a_2<QrLoginTokenTask> qrLoginTokenTaskProvider;

  public DefaultAuthenticationService_Factory(a_2<OkHttpClient> okHttpClientProvider,
      a_2<RetrofitFactory> retrofitFactoryProvider,
      a_2<SessionParamsStore> sessionParamsStoreProvider,
      a_2<SessionManager> sessionManagerProvider,
      a_2<SessionCreator> sessionCreatorProvider,
      a_2<PendingSessionStore> pendingSessionStoreProvider,
      a_2<GetWellknownTask> getWellknownTaskProvider,
      a_2<DirectLoginTask> directLoginTaskProvider,
      a_2<QrLoginTokenTask> qrLoginTokenTaskProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.sessionParamsStoreProvider = sessionParamsStoreProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionCreatorProvider = sessionCreatorProvider;
    this.pendingSessionStoreProvider = pendingSessionStoreProvider;
    this.getWellknownTaskProvider = getWellknownTaskProvider;
    this.directLoginTaskProvider = directLoginTaskProvider;
    this.qrLoginTokenTaskProvider = qrLoginTokenTaskProvider;
  }

  @Override
  public DefaultAuthenticationService get() {
    // Values are pulled in constructor order. Because every parameter has a distinct type, putting
    // them in the wrong order would fail to compile instead of silently swapping dependencies.
    return newInstance(b_2.a(okHttpClientProvider), retrofitFactoryProvider.get(), sessionParamsStoreProvider.get(), sessionManagerProvider.get(), sessionCreatorProvider.get(), pendingSessionStoreProvider.get(), getWellknownTaskProvider.get(), directLoginTaskProvider.get(), qrLoginTokenTaskProvider.get());
  }

  public static DefaultAuthenticationService_Factory create(
      a_2<OkHttpClient> okHttpClientProvider, a_2<RetrofitFactory> retrofitFactoryProvider,
      a_2<SessionParamsStore> sessionParamsStoreProvider,
      a_2<SessionManager> sessionManagerProvider,
      a_2<SessionCreator> sessionCreatorProvider,
      a_2<PendingSessionStore> pendingSessionStoreProvider,
      a_2<GetWellknownTask> getWellknownTaskProvider,
      a_2<DirectLoginTask> directLoginTaskProvider,
      a_2<QrLoginTokenTask> qrLoginTokenTaskProvider) {
    return new DefaultAuthenticationService_Factory(okHttpClientProvider, retrofitFactoryProvider, sessionParamsStoreProvider, sessionManagerProvider, sessionCreatorProvider, pendingSessionStoreProvider, getWellknownTaskProvider, directLoginTaskProvider, qrLoginTokenTaskProvider);
  }

  /**
   * Takes the client as pf.a_2<OkHttpClient>, not OkHttpClient, so direct callers must supply that
   * type themselves.
   */
  public static DefaultAuthenticationService newInstance(
      pf.a_2<OkHttpClient> okHttpClientProvider, RetrofitFactory retrofitFactory,
      SessionParamsStore sessionParamsStore, SessionManager sessionManager,
      SessionCreator sessionCreator, PendingSessionStore pendingSessionStore,
      GetWellknownTask getWellknownTask, DirectLoginTask directLoginTask,
      QrLoginTokenTask qrLoginTokenTask) {
    return new DefaultAuthenticationService(okHttpClientProvider, retrofitFactory, sessionParamsStore, sessionManager, sessionCreator, pendingSessionStore, getWellknownTask, directLoginTask, qrLoginTokenTask);
  }
}
