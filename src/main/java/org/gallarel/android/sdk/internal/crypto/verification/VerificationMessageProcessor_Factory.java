/*
 * Provides VerificationMessageProcessor objects built from a verification service, the user ID,
 * the device ID and a clock. The providers are stored at construction, get resolves all four and
 * passes them to newInstance, and create is the static route to a factory. Each get call builds a
 * new processor.
 */
package org.gallarel.android.sdk.internal.crypto.verification;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.util.time.Clock;

import provider.Provider2;

public final class VerificationMessageProcessor_Factory implements Factory<VerificationMessageProcessor> {
    private final Provider2<DefaultVerificationService> verificationServiceProvider;

    /**
     * The user and device ID providers have the same type, so their order in the constructor,
     * create and newInstance has to be kept in step by hand.
     */
    private final Provider2<String> userIdProvider;

    private final Provider2<String> deviceIdProvider;

    private final Provider2<Clock> clockProvider;

    public VerificationMessageProcessor_Factory(
            Provider2<DefaultVerificationService> verificationServiceProvider,
            Provider2<String> userIdProvider,
            Provider2<String> deviceIdProvider,
            Provider2<Clock> clockProvider) {
        this.verificationServiceProvider = verificationServiceProvider;
        this.userIdProvider = userIdProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public VerificationMessageProcessor get() {
        // The verification service provider is asked first, before the identity strings and the
        // clock.
        return newInstance(verificationServiceProvider.get(), userIdProvider.get(), deviceIdProvider.get(), clockProvider.get());
    }

    public static VerificationMessageProcessor_Factory create(
            Provider2<DefaultVerificationService> verificationServiceProvider,
            Provider2<String> userIdProvider,
            Provider2<String> deviceIdProvider,
            Provider2<Clock> clockProvider) {
        return new VerificationMessageProcessor_Factory(verificationServiceProvider, userIdProvider, deviceIdProvider, clockProvider);
    }

    public static VerificationMessageProcessor newInstance(DefaultVerificationService verificationService, String userId, String deviceId, Clock clock) {
        return new VerificationMessageProcessor(verificationService, userId, deviceId, clock);
    }
}
