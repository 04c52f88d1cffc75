/*
 * Creates a DefaultSaveBreadcrumbsTask around the e_2 held in monarchyProvider. Each get() call
 * reads that holder again and constructs a new task. newInstance builds one directly from an e_2
 * the caller already has.
 */
package org.gallarel.android.sdk.internal.session.user.accountdata;

import app.inject.c_2;

import app.realm.e_2;

import tg.a_2;

public final class DefaultSaveBreadcrumbsTask_Factory implements c_2<DefaultSaveBreadcrumbsTask> {
  private final a_2<e_2> monarchyProvider;

  public DefaultSaveBreadcrumbsTask_Factory(a_2<e_2> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public DefaultSaveBreadcrumbsTask get() {
    return newInstance(monarchyProvider.get());
  }

  public static DefaultSaveBreadcrumbsTask_Factory create(
      a_2<e_2> monarchyProvider) {
    return new DefaultSaveBreadcrumbsTask_Factory(monarchyProvider);
  }

  public static DefaultSaveBreadcrumbsTask newInstance(e_2 monarchy) {
    return new DefaultSaveBreadcrumbsTask(monarchy);
  }
}
