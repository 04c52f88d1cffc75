/*
 * Empty interface with no methods for implementers to provide.
 */
package com.evrizo.mobile.android;

public interface ContactsStateListener {
}
