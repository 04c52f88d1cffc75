/*
 * Makes ThreadSummaryMapper objects, which take no inputs. create returns the one stateless
 * factory kept in InstanceHolder, while get builds a new mapper on each call.
 */
package org.gallarel.android.sdk.internal.database.mapper;

import app.inject.c_2;

public final class ThreadSummaryMapper_Factory implements c_2<ThreadSummaryMapper> {
  @Override
  public ThreadSummaryMapper get() {
    return newInstance();
  }

  public static ThreadSummaryMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ThreadSummaryMapper newInstance() {
    return new ThreadSummaryMapper();
  }

  public static final class InstanceHolder {
    private static final ThreadSummaryMapper_Factory INSTANCE = new ThreadSummaryMapper_Factory();

    /**
     * The private constructor keeps the holder from being instantiated, so INSTANCE is reached
     * only through getInstance.
     */
    private InstanceHolder() {}

    public static ThreadSummaryMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
