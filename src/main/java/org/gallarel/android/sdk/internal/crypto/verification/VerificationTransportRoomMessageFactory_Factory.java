/*
 * Produces VerificationTransportRoomMessageFactory objects from six providers: the
 * send-verification-message task, the user and device IDs, the local echo event factory, a
 * coroutine scope and a clock. create and the constructor only store the providers. get resolves
 * every provider on each call and forwards the values in the same order to newInstance, which
 * constructs the object. The product is the same type that DefaultVerificationService_Factory
 * takes a provider for.
 */
package org.gallarel.android.sdk.internal.crypto.verification;

import app.inject.Factory;

import kotlinx.coroutines.CoroutineScope;

import org.gallarel.android.sdk.internal.crypto.tasks.SendVerificationMessageTask;
import org.gallarel.android.sdk.internal.session.room.send.LocalEchoEventFactory;
import org.gallarel.android.sdk.internal.util.time.Clock;

import provider.Provider2;

public final class VerificationTransportRoomMessageFactory_Factory implements Factory<VerificationTransportRoomMessageFactory> {
    /**
     * Holds a provider of the SendVerificationMessageTask type rather than of a specific Default
     * class, so the binding decides which task object arrives.
     */
    private final Provider2<SendVerificationMessageTask> sendVerificationMessageTaskProvider;

    /**
     * userId and deviceId are both Provider2<String>. Swapping them still compiles but hands the
     * constructor the wrong identities.
     */
    private final Provider2<String> userIdProvider;

    private final Provider2<String> deviceIdProvider;

    private final Provider2<LocalEchoEventFactory> localEchoEventFactoryProvider;

    private final Provider2<CoroutineScope> cryptoCoroutineScopeProvider;

    private final Provider2<Clock> clockProvider;

    public VerificationTransportRoomMessageFactory_Factory(
            Provider2<SendVerificationMessageTask> sendVerificationMessageTaskProvider,
            Provider2<String> userIdProvider,
            Provider2<String> deviceIdProvider,
            Provider2<LocalEchoEventFactory> localEchoEventFactoryProvider,
            Provider2<CoroutineScope> cryptoCoroutineScopeProvider,
            Provider2<Clock> clockProvider) {
        this.sendVerificationMessageTaskProvider = sendVerificationMessageTaskProvider;
        this.userIdProvider = userIdProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.localEchoEventFactoryProvider = localEchoEventFactoryProvider;
        this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public VerificationTransportRoomMessageFactory get() {
        // Each call creates a fresh instance. The coroutine scope and the clock are fetched last,
        // after the identity strings and the local echo event factory.
        return newInstance(sendVerificationMessageTaskProvider.get(), userIdProvider.get(), deviceIdProvider.get(), localEchoEventFactoryProvider.get(), cryptoCoroutineScopeProvider.get(), clockProvider.get());
    }

    public static VerificationTransportRoomMessageFactory_Factory create(
            Provider2<SendVerificationMessageTask> sendVerificationMessageTaskProvider,
            Provider2<String> userIdProvider,
            Provider2<String> deviceIdProvider,
            Provider2<LocalEchoEventFactory> localEchoEventFactoryProvider,
            Provider2<CoroutineScope> cryptoCoroutineScopeProvider,
            Provider2<Clock> clockProvider) {
        return new VerificationTransportRoomMessageFactory_Factory(sendVerificationMessageTaskProvider, userIdProvider, deviceIdProvider, localEchoEventFactoryProvider, cryptoCoroutineScopeProvider, clockProvider);
    }

    public static VerificationTransportRoomMessageFactory newInstance(SendVerificationMessageTask sendVerificationMessageTask, String userId, String deviceId, LocalEchoEventFactory localEchoEventFactory, CoroutineScope cryptoCoroutineScope, Clock clock) {
        return new VerificationTransportRoomMessageFactory(sendVerificationMessageTask, userId, deviceId, localEchoEventFactory, cryptoCoroutineScope, clock);
    }
}
