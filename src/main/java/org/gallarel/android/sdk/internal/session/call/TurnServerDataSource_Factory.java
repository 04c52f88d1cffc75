/*
 * Creates TurnServerDataSource objects around a GetTurnServerTask. get() resolves the task from
 * its provider on every call, and newInstance passes it to the constructor.
 */
package org.gallarel.android.sdk.internal.session.call;

import app.inject.Factory;

import provider.Provider2;

public final class TurnServerDataSource_Factory implements Factory<TurnServerDataSource> {
  /**
   * This holds a provider of the GetTurnServerTask type rather than of DefaultGetTurnServerTask.
   * Which task is supplied is decided by whoever calls create() or the constructor.
   */
  private final Provider2<GetTurnServerTask> turnServerTaskProvider;

  public TurnServerDataSource_Factory(Provider2<GetTurnServerTask> turnServerTaskProvider) {
    this.turnServerTaskProvider = turnServerTaskProvider;
  }

  @Override
  public TurnServerDataSource get() {
    return newInstance(turnServerTaskProvider.get());
  }

  public static TurnServerDataSource_Factory create(
      Provider2<GetTurnServerTask> turnServerTaskProvider) {
    return new TurnServerDataSource_Factory(turnServerTaskProvider);
  }

  public static TurnServerDataSource newInstance(GetTurnServerTask turnServerTask) {
    return new TurnServerDataSource(turnServerTask);
  }
}
