/*
 * Creates RoomSummaryEventsHelper objects from a single stored MatrixConfiguration source. get
 * reads the configuration and passes it through newInstance to the helper's constructor, and
 * create only wraps the source in a new factory.
 */
package org.gallarel.android.sdk.internal.session.room.summary;

import org.gallarel.android.sdk.api.MatrixConfiguration;

public final class RoomSummaryEventsHelper_Factory implements ag.c_2<RoomSummaryEventsHelper> {
  private final tg.a_2<MatrixConfiguration> matrixConfigurationProvider;

  public RoomSummaryEventsHelper_Factory(tg.a_2<MatrixConfiguration> matrixConfigurationProvider) {
    this.matrixConfigurationProvider = matrixConfigurationProvider;
  }

  @Override
  public RoomSummaryEventsHelper get() {
    // The configuration is read from its source on every call, not once when the factory is built.
    return newInstance(matrixConfigurationProvider.get());
  }

  public static RoomSummaryEventsHelper_Factory create(
      tg.a_2<MatrixConfiguration> matrixConfigurationProvider) {
    return new RoomSummaryEventsHelper_Factory(matrixConfigurationProvider);
  }

  public static RoomSummaryEventsHelper newInstance(MatrixConfiguration matrixConfiguration) {
    return new RoomSummaryEventsHelper(matrixConfiguration);
  }
}
