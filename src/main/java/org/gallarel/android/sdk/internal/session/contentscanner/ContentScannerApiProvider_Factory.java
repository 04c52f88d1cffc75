/*
 * Builds ContentScannerApiProvider objects with a factory that takes no arguments. create always
 * hands back one shared factory, and each get call constructs a new provider.
 */
package org.gallarel.android.sdk.internal.session.contentscanner;

import app.inject.c_2;

public final class ContentScannerApiProvider_Factory implements c_2<ContentScannerApiProvider> {
  @Override
  public ContentScannerApiProvider get() {
    return newInstance();
  }

  public static ContentScannerApiProvider_Factory create() {
    // Returns the same holder-owned factory on every call.
    return InstanceHolder.INSTANCE;
  }

  public static ContentScannerApiProvider newInstance() {
    return new ContentScannerApiProvider();
  }

  public static final class InstanceHolder {
    private static final ContentScannerApiProvider_Factory INSTANCE = new ContentScannerApiProvider_Factory();

    private InstanceHolder() {
    }
  }
}
