/*
 * Builds DefaultGetServerPublicKeyTask objects with no inputs. create returns one shared factory,
 * and get constructs a new task on each call.
 */
package org.gallarel.android.sdk.internal.session.contentscanner.tasks;

import app.inject.c_2;

public final class DefaultGetServerPublicKeyTask_Factory implements c_2<DefaultGetServerPublicKeyTask> {
  @Override
  public DefaultGetServerPublicKeyTask get() {
    return newInstance();
  }

  public static DefaultGetServerPublicKeyTask_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultGetServerPublicKeyTask newInstance() {
    return new DefaultGetServerPublicKeyTask();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when create first causes InstanceHolder to be initialized.
     */
    private static final DefaultGetServerPublicKeyTask_Factory INSTANCE = new DefaultGetServerPublicKeyTask_Factory();

    private InstanceHolder() {
    }
  }
}
