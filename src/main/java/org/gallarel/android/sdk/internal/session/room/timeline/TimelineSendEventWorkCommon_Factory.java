/*
 * Builds TimelineSendEventWorkCommon objects from a single WorkManagerProvider supplier. The
 * supplier is stored at construction and resolved each time get() runs, and newInstance() does the
 * actual construction.
 */
package org.gallarel.android.sdk.internal.session.room.timeline;

import app.inject.c_2;
import tg.a_2;

import org.gallarel.android.sdk.internal.di.WorkManagerProvider;

public final class TimelineSendEventWorkCommon_Factory implements c_2<TimelineSendEventWorkCommon> {
  private final a_2<WorkManagerProvider> workManagerProvider;

  /**
   * Keeps the supplier only; no WorkManagerProvider is obtained here.
   */
  public TimelineSendEventWorkCommon_Factory(a_2<WorkManagerProvider> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  public static TimelineSendEventWorkCommon_Factory create(a_2<WorkManagerProvider> workManagerProvider) {
    return new TimelineSendEventWorkCommon_Factory(workManagerProvider);
  }

  /**
   * Callers holding a WorkManagerProvider can build the object directly, bypassing the supplier.
   */
  public static TimelineSendEventWorkCommon newInstance(WorkManagerProvider workManagerProvider) {
    return new TimelineSendEventWorkCommon(workManagerProvider);
  }

  @Override
  public TimelineSendEventWorkCommon get() {
    // Fetches the supplier's value and constructs a new instance on every call.
    return newInstance(workManagerProvider.get());
  }
}
