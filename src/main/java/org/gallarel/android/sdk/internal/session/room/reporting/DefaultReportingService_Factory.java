/*
 * Makes a DefaultReportingService for a given room id, pairing the caller-supplied id with a
 * report-content task read from the single stored source. It implements no interface, so callers
 * reach it through get(String), either directly or via the Impl adapter in this package.
 */
package org.gallarel.android.sdk.internal.session.room.reporting;

import tg.a_2;

public final class DefaultReportingService_Factory {
  private final a_2<ReportContentTask> reportContentTaskProvider;

  public DefaultReportingService_Factory(a_2<ReportContentTask> reportContentTaskProvider) {
    this.reportContentTaskProvider = reportContentTaskProvider;
  }

  public DefaultReportingService get(String roomId) {
    return newInstance(roomId, reportContentTaskProvider.get());
  }

  public static DefaultReportingService_Factory create(
      a_2<ReportContentTask> reportContentTaskProvider) {
    return new DefaultReportingService_Factory(reportContentTaskProvider);
  }

  public static DefaultReportingService newInstance(String roomId,
      ReportContentTask reportContentTask) {
    return new DefaultReportingService(roomId, reportContentTask);
  }
}
