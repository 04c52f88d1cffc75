package com.evrizo.mobile.android.rx.services.deviceactivation.model

/**
 * Enum that represents the device types.
 */
enum class DeviceType(val type: String) {
    /**
     * The string in type differs from the constant name, except for SOFTPHONE.
     */
    IPAD("MOBILE_IPAD"),
    IPHONE("MOBILE_IPHONE"),
    ANDROID("MOBILE_ANDROID"),
    SOFTPHONE("SOFTPHONE")
}
