/*
 * Carries a message, an optional cause and an ExceptionType, so callers can tell keystore, crypto
 * and other failures apart.
 */
package com.evrizo.mobile.android.security

class SecureStorageException
constructor(message: String?, cause: Throwable?, val type: ExceptionType) :
    Exception(
        message,
        cause
    ) {
    enum class ExceptionType {
        KEYSTORE_EXCEPTION,
        CRYPTO_EXCEPTION,
        KEYSTORE_NOT_SUPPORTED_EXCEPTION,
        INTERNAL_LIBRARY_EXCEPTION
    }
}
