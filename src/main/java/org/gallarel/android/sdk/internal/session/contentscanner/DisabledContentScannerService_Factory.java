/*
 * Creates DisabledContentScannerService objects with no inputs. create hands back one shared
 * factory, while get builds a new service on each call.
 */
package org.gallarel.android.sdk.internal.session.contentscanner;

import app.inject.c_2;

public final class DisabledContentScannerService_Factory implements c_2<DisabledContentScannerService> {
  @Override
  public DisabledContentScannerService get() {
    return newInstance();
  }

  public static DisabledContentScannerService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisabledContentScannerService newInstance() {
    return new DisabledContentScannerService();
  }

  /**
   * The holder class delays creating the shared factory until create first touches it.
   */
  public static final class InstanceHolder {
    private static final DisabledContentScannerService_Factory INSTANCE = new DisabledContentScannerService_Factory();

    private InstanceHolder() {
    }
  }
}
