/*
 * Builds WidgetFactory objects from five stored sources. The constructor and the static create
 * only keep those sources in final fields, so nothing is read from them until get() runs. get()
 * then calls get() on every source, one after another, and passes the five results to the static
 * newInstance, which runs the WidgetFactory constructor. Callers that already hold the five values
 * can call newInstance directly and skip the sources.
 */
package org.gallarel.android.sdk.internal.session.widgets.helper;

import app.inject.c_2;

import org.gallarel.android.sdk.api.session.content.ContentUrlResolver;
import org.gallarel.android.sdk.internal.database.RealmSessionProvider;
import org.gallarel.android.sdk.internal.session.displayname.DisplayNameResolver;
import org.gallarel.android.sdk.internal.session.user.UserDataSource;

import tg.a_2;

public final class WidgetFactory_Factory implements c_2<WidgetFactory> {
  private final a_2<UserDataSource> userDataSourceProvider;

  private final a_2<RealmSessionProvider> realmSessionProvider;

  private final a_2<DisplayNameResolver> displayNameResolverProvider;

  private final a_2<ContentUrlResolver> urlResolverProvider;

  /**
   * This source is typed only as String, so the compiler can't tell it apart from any other String
   * source. Its last place in create and in the constructor is what makes it the userId argument.
   */
  private final a_2<String> userIdProvider;

  public WidgetFactory_Factory(a_2<UserDataSource> userDataSourceProvider,
      a_2<RealmSessionProvider> realmSessionProvider,
      a_2<DisplayNameResolver> displayNameResolverProvider,
      a_2<ContentUrlResolver> urlResolverProvider, a_2<String> userIdProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.realmSessionProvider = realmSessionProvider;
    this.displayNameResolverProvider = displayNameResolverProvider;
    this.urlResolverProvider = urlResolverProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public WidgetFactory get() {
    // The sources are read in parameter order, with one get() call each per invocation. Nothing is
    // cached here, so each call builds a new WidgetFactory.
    return newInstance(userDataSourceProvider.get(), realmSessionProvider.get(), displayNameResolverProvider.get(), urlResolverProvider.get(), userIdProvider.get());
  }

  public static WidgetFactory_Factory create(
      a_2<UserDataSource> userDataSourceProvider,
      a_2<RealmSessionProvider> realmSessionProvider,
      a_2<DisplayNameResolver> displayNameResolverProvider,
      a_2<ContentUrlResolver> urlResolverProvider, a_2<String> userIdProvider) {
    return new WidgetFactory_Factory(userDataSourceProvider, realmSessionProvider, displayNameResolverProvider, urlResolverProvider, userIdProvider);
  }

  /**
   * The parameter order must match the WidgetFactory constructor, because get() routes its five
   * values through this method.
   */
  public static WidgetFactory newInstance(UserDataSource userDataSource,
      RealmSessionProvider realmSessionProvider, DisplayNameResolver displayNameResolver,
      ContentUrlResolver urlResolver, String userId) {
    return new WidgetFactory(userDataSource, realmSessionProvider, displayNameResolver, urlResolver, userId);
  }
}
