/*
 * Declares the SDK's asynchronous device-activation operations: activating with an activation
 * code, activating with a password plus verification code, and requesting an activation code. Each
 * call takes the service base URL, uid, user agent and SDK DeviceType. It reports through the
 * supplied AsyncCompletion and returns an AsyncTransaction for the pending request.
 */
package com.evrizo.engine.sdk.deviceactivation;

import com.evrizo.engine.sdk.async.AsyncCompletion;
import com.evrizo.engine.sdk.async.AsyncTransaction;

public interface DeviceActivationService {
    /**
     * DeviceActivationInfo here is the SDK class, not the engine class of the same name.
     */
    AsyncTransaction<DeviceActivationInfo> activateDeviceWithActivationCode(String baseServiceUrl,
                                                                            String uid,
                                                                            String userAgent,
                                                                            DeviceType deviceType,
                                                                            String activationCode,
                                                                            AsyncCompletion<DeviceActivationInfo> completion);

    AsyncTransaction<DeviceActivationInfo> activateDeviceWithPassword(String baseServiceUrl,
                                                                      String uid,
                                                                      String userAgent,
                                                                      DeviceType deviceType,
                                                                      String password,
                                                                      String verificationCode,
                                                                      AsyncCompletion<DeviceActivationInfo> completion);

    /**
     * This request yields no data, so both the transaction and the completion are typed Void.
     */
    AsyncTransaction<Void> requestActivationCode(String baseServiceUrl,
                                                 String uid,
                                                 String userAgent,
                                                 DeviceType deviceType,
                                                 AsyncCompletion<Void> completion);
}
