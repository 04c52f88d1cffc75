/*
 * Assembles DefaultGetScalarTokenTask instances from three stored sources: the widgets API
 * provider, the ScalarTokenStore and the GetOpenIdTokenTask. get() reads each source and hands the
 * values to newInstance, which runs the task constructor. create is only a static wrapper around
 * this class's constructor.
 */
package org.gallarel.android.sdk.internal.session.widgets.token;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.session.openid.GetOpenIdTokenTask;
import org.gallarel.android.sdk.internal.session.widgets.WidgetsAPIProvider;

import tg.a_2;

public final class DefaultGetScalarTokenTask_Factory implements c_2<DefaultGetScalarTokenTask> {
  private final a_2<WidgetsAPIProvider> widgetsAPIProvider;

  private final a_2<ScalarTokenStore> scalarTokenStoreProvider;

  private final a_2<GetOpenIdTokenTask> getOpenIdTokenTaskProvider;

  public DefaultGetScalarTokenTask_Factory(a_2<WidgetsAPIProvider> widgetsAPIProvider,
      a_2<ScalarTokenStore> scalarTokenStoreProvider,
      a_2<GetOpenIdTokenTask> getOpenIdTokenTaskProvider) {
    this.widgetsAPIProvider = widgetsAPIProvider;
    this.scalarTokenStoreProvider = scalarTokenStoreProvider;
    this.getOpenIdTokenTaskProvider = getOpenIdTokenTaskProvider;
  }

  @Override
  public DefaultGetScalarTokenTask get() {
    // Each call constructs a new task. Whether the token store or API provider behind it is shared
    // depends on what the sources return, not on this class.
    return newInstance(widgetsAPIProvider.get(), scalarTokenStoreProvider.get(), getOpenIdTokenTaskProvider.get());
  }

  public static DefaultGetScalarTokenTask_Factory create(
      a_2<WidgetsAPIProvider> widgetsAPIProvider,
      a_2<ScalarTokenStore> scalarTokenStoreProvider,
      a_2<GetOpenIdTokenTask> getOpenIdTokenTaskProvider) {
    return new DefaultGetScalarTokenTask_Factory(widgetsAPIProvider, scalarTokenStoreProvider, getOpenIdTokenTaskProvider);
  }

  /**
   * The arguments go to the task constructor in this order: API provider, token store, OpenID
   * token task. get() relies on the same order.
   */
  public static DefaultGetScalarTokenTask newInstance(WidgetsAPIProvider widgetsAPI,
      ScalarTokenStore scalarTokenStore, GetOpenIdTokenTask getOpenIdTokenTask) {
    return new DefaultGetScalarTokenTask(widgetsAPI, scalarTokenStore, getOpenIdTokenTask);
  }
}
