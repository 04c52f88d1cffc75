/*
 * Makes MessageEncrypter objects from a user ID string, a device ID string and an Olm device,
 * resolving the three providers in that order on each get().
 */
package org.gallarel.android.sdk.internal.crypto.actions;

import app.inject.Factory;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.crypto.MXOlmDevice;

public final class MessageEncrypter_Factory implements Factory<MessageEncrypter> {
    private final Provider<String> userIdProvider;

    /**
     * Both ID providers share the type Provider<String>, so only position tells them apart;
     * swapping the user and device arguments in the constructor, create(), get() or newInstance()
     * still compiles.
     */
    private final Provider<String> deviceIdProvider;

    private final Provider<MXOlmDevice> olmDeviceProvider;

    public MessageEncrypter_Factory(Provider<String> userIdProvider,
            Provider<String> deviceIdProvider, Provider<MXOlmDevice> olmDeviceProvider) {
        this.userIdProvider = userIdProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.olmDeviceProvider = olmDeviceProvider;
    }

    @Override
    public MessageEncrypter get() {
        return newInstance(userIdProvider.get(), deviceIdProvider.get(), olmDeviceProvider.get());
    }

    public static MessageEncrypter_Factory create(Provider<String> userIdProvider,
            Provider<String> deviceIdProvider, Provider<MXOlmDevice> olmDeviceProvider) {
        return new MessageEncrypter_Factory(userIdProvider, deviceIdProvider, olmDeviceProvider);
    }

    public static MessageEncrypter newInstance(String userId, String deviceId,
            MXOlmDevice olmDevice) {
        return new MessageEncrypter(userId, deviceId, olmDevice);
    }
}
