/*
 * Empty marker interface; it declares no methods at all.
 */
package com.evrizo.mobile.android.ui.fragments;

public interface RecurrenceMarker {
}
