/*
 * Provides TimelineInput objects, which need no dependencies, through one shared factory instance.
 */
package org.gallarel.android.sdk.internal.session.room.timeline;

import app.inject.c_2;

public final class TimelineInput_Factory implements c_2<TimelineInput> {
  public static TimelineInput_Factory create() {
    // Returns the shared holder instance instead of allocating a new factory.
    return InstanceHolder.getInstance();
  }

  public static TimelineInput newInstance() {
    return new TimelineInput();
  }

  @Override
  public TimelineInput get() {
    // The factory is shared, but each get() still returns a new TimelineInput.
    return newInstance();
  }

  /**
   * Java initialises this nested class on first access, so INSTANCE is created lazily on the first
   * getInstance() call.
   */
  public static final class InstanceHolder {
    private static final TimelineInput_Factory INSTANCE = new TimelineInput_Factory();

    private InstanceHolder() {}

    public static TimelineInput_Factory getInstance() {
      return INSTANCE;
    }
  }
}
