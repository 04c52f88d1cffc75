/*
 * Backs the engine's key-value settings with one private SharedPreferences file. Each read returns
 * the stored value or a fixed default, and each write commits one key.
 */
package com.evrizo.engine.sdk.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrizo.engine.PersistenceStrategy;

/**
 * Stores the engine's settings in the "EngineSettings" shared preferences. Missing keys read as
 * null, 0 or false.
 */
public class PersistenceStrategyImpl extends PersistenceStrategy {

    private final SharedPreferences preferences;

    public PersistenceStrategyImpl(Context context) {
        preferences = context.getSharedPreferences("EngineSettings", Context.MODE_PRIVATE);
    }

    @Override
    public boolean hasValueForKey(String key) {
        // Needed to tell a stored false or 0 from a missing key, since reads return those same
        // defaults.
        return preferences.contains(key);
    }

    @Override
    public boolean readBoolValue(String key) {
        return preferences.getBoolean(key, false);
    }

    @Override
    public int readIntValue(String key) {
        return preferences.getInt(key, 0);
    }

    @Override
    public String readStringValue(String key) {
        return preferences.getString(key, null);
    }

    @Override
    public void writeBoolValue(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a following read
        // already sees the value.
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void writeIntValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public void writeStringValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
