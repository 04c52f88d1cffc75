package com.evrizo.mobile.android.rx.services.deviceactivation.model

import com.evrizo.mobile.android.rx.services.deviceactivation.DeviceActivationException

/**
 * Data class representing a device activation result delivered by this service.
 */
data class DeviceActivationResult(
    /** The device activation info that the service delivered, or null if no device activation info was delivered. */
    val deviceActivationInfo: DeviceActivationInfo?,
    /** The exception that the service encountered, or null if no error occurred. */
    val deviceActivationException: DeviceActivationException?,
    /** True indicates the service successfully activated the device. False indicates an exception was encountered. */
    val isSuccess:Boolean,
)
