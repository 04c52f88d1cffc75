/*
 * Wires a DefaultCallSignalingService from a CallSignalingHandler, an MxCallFactory, an
 * ActiveCallHandler and a TurnServerDataSource. Providers are stored at construction and queried
 * only in get(). get() asks each provider once per call, in declaration order because Java
 * evaluates arguments left to right, and hands the results to newInstance. create() is a static
 * equivalent of the constructor.
 */
package org.gallarel.android.sdk.internal.session.call;

import app.inject.Factory;

import provider.Provider2;

public final class DefaultCallSignalingService_Factory implements Factory<DefaultCallSignalingService> {
  private final Provider2<CallSignalingHandler> callSignalingHandlerProvider;

  private final Provider2<MxCallFactory> mxCallFactoryProvider;

  private final Provider2<ActiveCallHandler> activeCallHandlerProvider;

  private final Provider2<TurnServerDataSource> turnServerDataSourceProvider;

  public DefaultCallSignalingService_Factory(
      Provider2<CallSignalingHandler> callSignalingHandlerProvider,
      Provider2<MxCallFactory> mxCallFactoryProvider,
      Provider2<ActiveCallHandler> activeCallHandlerProvider,
      Provider2<TurnServerDataSource> turnServerDataSourceProvider) {
    this.callSignalingHandlerProvider = callSignalingHandlerProvider;
    this.mxCallFactoryProvider = mxCallFactoryProvider;
    this.activeCallHandlerProvider = activeCallHandlerProvider;
    this.turnServerDataSourceProvider = turnServerDataSourceProvider;
  }

  @Override
  public DefaultCallSignalingService get() {
    // A provider that fails here stops construction before any later provider is asked. For
    // example, if the MxCallFactory provider throws, the ActiveCallHandler and
    // TurnServerDataSource providers are never called.
    return newInstance(callSignalingHandlerProvider.get(), mxCallFactoryProvider.get(),
        activeCallHandlerProvider.get(), turnServerDataSourceProvider.get());
  }

  public static DefaultCallSignalingService_Factory create(
      Provider2<CallSignalingHandler> callSignalingHandlerProvider,
      Provider2<MxCallFactory> mxCallFactoryProvider,
      Provider2<ActiveCallHandler> activeCallHandlerProvider,
      Provider2<TurnServerDataSource> turnServerDataSourceProvider) {
    return new DefaultCallSignalingService_Factory(callSignalingHandlerProvider, mxCallFactoryProvider, activeCallHandlerProvider, turnServerDataSourceProvider);
  }

  /**
   * The argument order matches the service constructor exactly.
   */
  public static DefaultCallSignalingService newInstance(
      CallSignalingHandler callSignalingHandler, MxCallFactory mxCallFactory,
      ActiveCallHandler activeCallHandler, TurnServerDataSource turnServerDataSource) {
    return new DefaultCallSignalingService(callSignalingHandler, mxCallFactory, activeCallHandler, turnServerDataSource);
  }
}
