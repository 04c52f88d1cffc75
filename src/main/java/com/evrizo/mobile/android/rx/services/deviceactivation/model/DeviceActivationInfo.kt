/*
 * Groups user id, domain, ticket and base URL into one value.
 */
package com.evrizo.mobile.android.rx.services.deviceactivation.model

data class DeviceActivationInfo(
    val userId: String,
    val domain: String,
    val ticket: String,
    val baseUrl: String,
)
