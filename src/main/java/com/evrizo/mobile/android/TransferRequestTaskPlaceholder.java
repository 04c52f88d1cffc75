/*
 * Empty final class with no members or behaviour.
 */
package com.evrizo.mobile.android;

public final class TransferRequestTaskPlaceholder {}
