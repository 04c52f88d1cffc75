/*
 * Returns a new SyncTaskSequencer on each get call and needs no dependencies, while create always
 * returns the one shared factory held in InstanceHolder.
 */
package org.gallarel.android.sdk.internal.session.sync;

import app.inject.Factory;

public final class SyncTaskSequencer_Factory implements Factory<SyncTaskSequencer> {
  @Override
  public SyncTaskSequencer get() {
    return newInstance();
  }

  public static SyncTaskSequencer_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static SyncTaskSequencer newInstance() {
    return new SyncTaskSequencer();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is initialised; the JVM runs class initialisation only
     * once, even if threads call getInstance concurrently.
     */
    private static final SyncTaskSequencer_Factory INSTANCE = new SyncTaskSequencer_Factory();

    private InstanceHolder() {}

    public static SyncTaskSequencer_Factory getInstance() {
      return INSTANCE;
    }
  }
}
