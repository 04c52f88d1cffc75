/*
 * Wraps a RealmConfiguration into a new DirectChatsHelper. get() reads the configuration from
 * realmConfigurationProvider and passes it to newInstance, which calls the DirectChatsHelper
 * constructor. Each get() call yields a separate helper, and create builds the factory from the
 * same single holder.
 */
package org.gallarel.android.sdk.internal.session.user.accountdata;

import app.inject.c_2;

import io.realm.RealmConfiguration;

import tg.a_2;

public final class DirectChatsHelper_Factory implements c_2<DirectChatsHelper> {
  private final a_2<RealmConfiguration> realmConfigurationProvider;

  public DirectChatsHelper_Factory(a_2<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public DirectChatsHelper get() {
    return newInstance(realmConfigurationProvider.get());
  }

  public static DirectChatsHelper_Factory create(
      a_2<RealmConfiguration> realmConfigurationProvider) {
    return new DirectChatsHelper_Factory(realmConfigurationProvider);
  }

  public static DirectChatsHelper newInstance(RealmConfiguration realmConfiguration) {
    return new DirectChatsHelper(realmConfiguration);
  }
}
