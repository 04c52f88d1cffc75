/*
 * Builds DefaultPermalinkService objects around a PermalinkFactory. get() resolves the stored
 * provider each time, so every call makes a new service, while whether the PermalinkFactory is
 * shared depends on that provider.
 */
package org.gallarel.android.sdk.internal.session.permalinks;

import app.inject.Factory;

import provider.Provider2;

public final class DefaultPermalinkService_Factory implements Factory<DefaultPermalinkService> {
  private final Provider2<PermalinkFactory> permalinkFactoryProvider;

  public DefaultPermalinkService_Factory(Provider2<PermalinkFactory> permalinkFactoryProvider) {
    this.permalinkFactoryProvider = permalinkFactoryProvider;
  }

  @Override
  public DefaultPermalinkService get() {
    return newInstance(permalinkFactoryProvider.get());
  }

  public static DefaultPermalinkService_Factory create(
      Provider2<PermalinkFactory> permalinkFactoryProvider) {
    return new DefaultPermalinkService_Factory(permalinkFactoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a PermalinkFactory.
   */
  public static DefaultPermalinkService newInstance(PermalinkFactory permalinkFactory) {
    return new DefaultPermalinkService(permalinkFactory);
  }
}
