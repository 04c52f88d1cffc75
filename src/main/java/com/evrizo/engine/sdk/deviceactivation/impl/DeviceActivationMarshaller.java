/*
 * Builds the SDK DeviceActivationInfo from the engine class of the same name by copying user id,
 * domain, ticket and base URL, in that constructor order.
 */
package com.evrizo.engine.sdk.deviceactivation.impl;

import com.evrizo.engine.sdk.deviceactivation.DeviceActivationInfo;

public final class DeviceActivationMarshaller {
    public static DeviceActivationInfo unmarshal(com.evrizo.engine.DeviceActivationInfo deviceActivationInfo)
    {
        return new DeviceActivationInfo(deviceActivationInfo.getUserId(),
                deviceActivationInfo.getDomain(),
                deviceActivationInfo.getTicket(),
                deviceActivationInfo.getBaseUrl());
    }
}
