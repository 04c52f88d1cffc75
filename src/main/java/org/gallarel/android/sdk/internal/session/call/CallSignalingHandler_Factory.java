/*
 * Assembles CallSignalingHandler objects from four providers: an ActiveCallHandler, an
 * MxCallFactory, the user id string and a Clock. The constructor and create() only store the
 * providers, and nothing is resolved until get(). get() pulls one value from each provider and
 * forwards them to newInstance, the single place the handler constructor is called.
 */
package org.gallarel.android.sdk.internal.session.call;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.util.time.Clock;

import provider.Provider2;

public final class CallSignalingHandler_Factory implements Factory<CallSignalingHandler> {
  private final Provider2<ActiveCallHandler> activeCallHandlerProvider;

  private final Provider2<MxCallFactory> mxCallFactoryProvider;

  /**
   * This is the only String dependency and is passed as the userId argument, so a provider of some
   * other string, such as a device id, would still compile.
   */
  private final Provider2<String> userIdProvider;

  private final Provider2<Clock> clockProvider;

  public CallSignalingHandler_Factory(Provider2<ActiveCallHandler> activeCallHandlerProvider,
      Provider2<MxCallFactory> mxCallFactoryProvider, Provider2<String> userIdProvider,
      Provider2<Clock> clockProvider) {
    this.activeCallHandlerProvider = activeCallHandlerProvider;
    this.mxCallFactoryProvider = mxCallFactoryProvider;
    this.userIdProvider = userIdProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public CallSignalingHandler get() {
    return newInstance(activeCallHandlerProvider.get(), mxCallFactoryProvider.get(),
        userIdProvider.get(), clockProvider.get());
  }

  public static CallSignalingHandler_Factory create(
      Provider2<ActiveCallHandler> activeCallHandlerProvider,
      Provider2<MxCallFactory> mxCallFactoryProvider, Provider2<String> userIdProvider,
      Provider2<Clock> clockProvider) {
    return new CallSignalingHandler_Factory(activeCallHandlerProvider, mxCallFactoryProvider, userIdProvider, clockProvider);
  }

  public static CallSignalingHandler newInstance(ActiveCallHandler activeCallHandler,
      MxCallFactory mxCallFactory, String userId, Clock clock) {
    return new CallSignalingHandler(activeCallHandler, mxCallFactory, userId, clock);
  }
}
