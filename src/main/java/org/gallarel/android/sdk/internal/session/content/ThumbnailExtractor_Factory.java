/*
 * Builds a new ThumbnailExtractor on each get() from the Context its single provider returns at
 * that moment.
 */
package org.gallarel.android.sdk.internal.session.content;

import app.inject.Factory;

import android.content.Context;

import provider.Provider2;

public final class ThumbnailExtractor_Factory implements Factory<ThumbnailExtractor> {
  private final Provider2<Context> contextProvider;

  public ThumbnailExtractor_Factory(Provider2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThumbnailExtractor get() {
    return newInstance(contextProvider.get());
  }

  public static ThumbnailExtractor_Factory create(Provider2<Context> contextProvider) {
    // Returns a new factory per call; the provider is stored without a null check.
    return new ThumbnailExtractor_Factory(contextProvider);
  }

  public static ThumbnailExtractor newInstance(Context context) {
    return new ThumbnailExtractor(context);
  }
}
