/*
 * Builds CallEventProcessor objects from a provided CallSignalingHandler. get() asks the stored
 * provider for a handler on every call and passes it to newInstance, which calls the processor
 * constructor.
 */
package org.gallarel.android.sdk.internal.session.call;

import app.inject.Factory;

import provider.Provider2;

public final class CallEventProcessor_Factory implements Factory<CallEventProcessor> {
  private final Provider2<CallSignalingHandler> callSignalingHandlerProvider;

  public CallEventProcessor_Factory(Provider2<CallSignalingHandler> callSignalingHandlerProvider) {
    this.callSignalingHandlerProvider = callSignalingHandlerProvider;
  }

  @Override
  public CallEventProcessor get() {
    return newInstance(callSignalingHandlerProvider.get());
  }

  public static CallEventProcessor_Factory create(
      Provider2<CallSignalingHandler> callSignalingHandlerProvider) {
    return new CallEventProcessor_Factory(callSignalingHandlerProvider);
  }

  /**
   * Static path for callers that already hold a handler, so no provider is consulted.
   */
  public static CallEventProcessor newInstance(CallSignalingHandler callSignalingHandler) {
    return new CallEventProcessor(callSignalingHandler);
  }
}
