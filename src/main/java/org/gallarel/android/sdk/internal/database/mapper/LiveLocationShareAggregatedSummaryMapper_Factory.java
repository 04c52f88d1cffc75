/*
 * Creates LiveLocationShareAggregatedSummaryMapper, which needs no inputs. The factory therefore
 * holds no state, and create hands back one shared factory from InstanceHolder. get still builds a
 * new mapper on every call.
 */
package org.gallarel.android.sdk.internal.database.mapper;

import app.inject.c_2;

public final class LiveLocationShareAggregatedSummaryMapper_Factory implements c_2<LiveLocationShareAggregatedSummaryMapper> {
  @Override
  public LiveLocationShareAggregatedSummaryMapper get() {
    return newInstance();
  }

  public static LiveLocationShareAggregatedSummaryMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static LiveLocationShareAggregatedSummaryMapper newInstance() {
    return new LiveLocationShareAggregatedSummaryMapper();
  }

  /**
   * The holder's static field is initialized when the holder class is first used, so the shared
   * factory is created lazily, once per class loader.
   */
  public static final class InstanceHolder {
    private static final LiveLocationShareAggregatedSummaryMapper_Factory INSTANCE = new LiveLocationShareAggregatedSummaryMapper_Factory();

    private InstanceHolder() {}

    public static LiveLocationShareAggregatedSummaryMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
