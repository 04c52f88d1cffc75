/*
 * Builds a DefaultUpdateBreadcrumbsTask that combines a SaveBreadcrumbsTask, an
 * UpdateUserAccountDataTask and the e_2 held in monarchyProvider. get() reads the three holders in
 * that order and passes them to newInstance, which creates a new task on every call. create and
 * the constructor only store the holders.
 */
package org.gallarel.android.sdk.internal.session.user.accountdata;

import app.inject.c_2;

import app.realm.e_2;

import tg.a_2;

public final class DefaultUpdateBreadcrumbsTask_Factory implements c_2<DefaultUpdateBreadcrumbsTask> {
  /**
   * Typed to the SaveBreadcrumbsTask type, so whatever object this holder yields is passed to the
   * task as its save step.
   */
  private final a_2<SaveBreadcrumbsTask> saveBreadcrumbsTaskProvider;

  private final a_2<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider;

  private final a_2<e_2> monarchyProvider;

  public DefaultUpdateBreadcrumbsTask_Factory(
      a_2<SaveBreadcrumbsTask> saveBreadcrumbsTaskProvider,
      a_2<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      a_2<e_2> monarchyProvider) {
    this.saveBreadcrumbsTaskProvider = saveBreadcrumbsTaskProvider;
    this.updateUserAccountDataTaskProvider = updateUserAccountDataTaskProvider;
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public DefaultUpdateBreadcrumbsTask get() {
    return newInstance(saveBreadcrumbsTaskProvider.get(), updateUserAccountDataTaskProvider.get(), monarchyProvider.get());
  }

  public static DefaultUpdateBreadcrumbsTask_Factory create(
      a_2<SaveBreadcrumbsTask> saveBreadcrumbsTaskProvider,
      a_2<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      a_2<e_2> monarchyProvider) {
    return new DefaultUpdateBreadcrumbsTask_Factory(saveBreadcrumbsTaskProvider, updateUserAccountDataTaskProvider, monarchyProvider);
  }

  /**
   * Argument order is save task, update task, then e_2, matching the DefaultUpdateBreadcrumbsTask
   * constructor; get() supplies them in that order.
   */
  public static DefaultUpdateBreadcrumbsTask newInstance(SaveBreadcrumbsTask saveBreadcrumbsTask,
      UpdateUserAccountDataTask updateUserAccountDataTask, e_2 monarchy) {
    return new DefaultUpdateBreadcrumbsTask(saveBreadcrumbsTask, updateUserAccountDataTask, monarchy);
  }
}
