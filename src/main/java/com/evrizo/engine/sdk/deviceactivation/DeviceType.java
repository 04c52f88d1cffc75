package com.evrizo.engine.sdk.deviceactivation;

/**
 * SDK-side device kinds, translated to engine values by DeviceTypeMarshaller.
 */
public enum DeviceType {
    Softphone,
    MobileIpad,
    MobileIphone,
    MobileAndroid
}
