package com.evrizo.mobile.android.rx.services.deviceactivation

/**
 * Service exception used when a problem occurs during the process of requesting or receiving an authorization
 * code from the service.
 */
class DeviceActivationException(val type: TYPE) : Exception() {
    /** Enum that contains details on what kind of error the service encountered. */
    enum class TYPE {
        /** Invalid phone number was provided, or number was provided but is mapped to an invalid account. */
        INVALID_NUMBER,
        /** Verification code is required. */
        VERIFICATION_CODE_REQUIRED,
        /** No server found. */
        SERVER_NOT_FOUND,
        /** Bad request. */
        BAD_REQUEST,
        /** The error type is unknown. */
        UNKNOWN,
        /** General service exception not related to the known error types. */
        OTHER
    }
}
