/*
 * Maps the SDK DeviceType onto the engine DeviceType by testing each mobile constant in turn.
 * Softphone, and any value not matched, falls through to DeviceTypeSoftphone.
 */
package com.evrizo.engine.sdk.deviceactivation.impl;

public final class DeviceTypeMarshaller {
    public static com.evrizo.engine.DeviceType marshal(com.evrizo.engine.sdk.deviceactivation.DeviceType deviceType)
    {
        // A null deviceType throws NullPointerException here, because equals is called on it.
        if (deviceType.equals(com.evrizo.engine.sdk.deviceactivation.DeviceType.MobileIpad))
        {
            return com.evrizo.engine.DeviceType.DeviceTypeMobileIpad;
        }
        else if (deviceType.equals(com.evrizo.engine.sdk.deviceactivation.DeviceType.MobileIphone))
        {
            return com.evrizo.engine.DeviceType.DeviceTypeMobileIphone;
        }
        else if (deviceType.equals(com.evrizo.engine.sdk.deviceactivation.DeviceType.MobileAndroid))
        {
            return com.evrizo.engine.DeviceType.DeviceTypeMobileAndroid;
        }
        return com.evrizo.engine.DeviceType.DeviceTypeSoftphone;
    }
}
