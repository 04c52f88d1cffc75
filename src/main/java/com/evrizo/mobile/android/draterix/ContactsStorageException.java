package com.evrizo.mobile.android.draterix;

/**
 * A contacts-provider call of the address-book sync failed; the provider's error is the cause.
 */
public class ContactsStorageException extends Exception {
    public ContactsStorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
