/*
 * Mutable holder for one SharedPreferences reference, with no behavior.
 */
package com.evrizo.mobile.android;

import android.content.SharedPreferences;

public final class PreferencesHolder {
    public SharedPreferences preferences;
}
