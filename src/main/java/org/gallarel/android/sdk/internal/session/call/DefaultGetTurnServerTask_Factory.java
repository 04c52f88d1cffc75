/*
 * Produces DefaultGetTurnServerTask instances that pair a VoipApi with a GlobalErrorReceiver.
 * get() resolves both providers, VoipApi first, and passes the results to newInstance. Callers
 * that already hold concrete objects can call newInstance directly and skip the providers.
 */
package org.gallarel.android.sdk.internal.session.call;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider2;

public final class DefaultGetTurnServerTask_Factory implements Factory<DefaultGetTurnServerTask> {
  private final Provider2<VoipApi> voipApiProvider;

  /**
   * This provider is resolved on each get() together with the VoipApi provider, so two get() calls
   * query each provider twice and build two separate tasks.
   */
  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultGetTurnServerTask_Factory(Provider2<VoipApi> voipApiProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.voipApiProvider = voipApiProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultGetTurnServerTask get() {
    return newInstance(voipApiProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultGetTurnServerTask_Factory create(
      Provider2<VoipApi> voipApiProvider, Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultGetTurnServerTask_Factory(voipApiProvider, globalErrorReceiverProvider);
  }

  public static DefaultGetTurnServerTask newInstance(VoipApi voipApi,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultGetTurnServerTask(voipApi, globalErrorReceiver);
  }
}
