/*
 * Decides whether data collection is enabled by default and keeps that flag together with a
 * component registry. A value saved in device-protected shared preferences takes precedence.
 * Otherwise the app's manifest meta-data entry under the same key is read. If neither exists, the
 * flag stays true.
 */
package app.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.components.ComponentRegistry;

public final class DataCollectionConfig {

    public final ComponentRegistry component;

    public final boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String persistenceKey, ComponentRegistry component) {
        // Device-protected storage can be read before the user unlocks the device, so both lookups
        // also work in direct-boot mode.
        Context deviceProtectedStorageContext = context.createDeviceProtectedStorageContext();

        // The preferences file name includes persistenceKey, so each key reads its own stored
        // setting.
        SharedPreferences sharedPreferences =
                deviceProtectedStorageContext.getSharedPreferences(
                        "com.google.firebase.common.prefs:" + persistenceKey,
                        Context.MODE_PRIVATE);
        this.component = component;
        boolean enabled = true;
        // contains is checked first so a stored false is honoured and the manifest is consulted
        // only when nothing is stored.
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = deviceProtectedStorageContext.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo =
                            packageManager.getApplicationInfo(deviceProtectedStorageContext.getPackageName(), PackageManager.GET_META_DATA);
                    // A missing ApplicationInfo, metaData bundle or key leaves enabled at true; a
                    // NameNotFoundException does the same.
                    if (applicationInfo != null
                            && applicationInfo.metaData != null
                            && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                        enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                // keep the default
            }
        }
        this.dataCollectionEnabled = enabled;
    }
}
