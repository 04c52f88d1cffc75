/*
 * Central helper for Android runtime and special permissions: it maps app-level EvrizoPermissions
 * keys to platform permission strings, checks and requests them, and shows dialogs that send the
 * user to system settings. State lives in a lazily created singleton and in the
 * "permissions_settings" SharedPreferences file, where enum texts, optionally followed by a colon
 * and a user id, key both request counters and "already asked" flags. Static checks use the
 * application context from EvrizoApplication.AppContextProvider, while requests and dialogs need
 * the calling Fragment or Activity. getInstance and getPrefs create their objects on first use, so
 * callers need no setup order.
 */
package com.evrizo.mobile.android.permissions;

import logging.Logger2;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.permissions.DialogClickListener;
import app.permissions.PermissionCallback;

import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.tele2.R;

import java.util.ArrayList;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Main goal of this handler to avoid duplication of the code related
 * to requesting of runtime permissions
 */
public final class PermissionsHandler {

    /**
     * StorageMoxtra, MinimizedCallView, FullScreenNotification and the two overlay entries add no
     * platform permissions in getPermissionsFor; the overlay entries can serve as preference keys
     * through showOverlayPermissionDialog.
     */
    public enum EvrizoPermissions {
        Contacts("contacts"),
        Camera("camera"),
        MicroPhone("microphone"),
        Phone("phone"),
        StorageMoxtra("storage_moxtra"),
        MinimizedCallView("minimized_view"),
        Location("location"),
        IsOverlayPermissionAskedOnVoipSetting("overlay_permission_asked_voip"),
        IsOverlayPermissionAskedForCallMinimised("overlay_permission_asked_call_minimised"),
        Bluetooth("bluetooth"),
        ReadPhoneNumbers("read_phone_numbers"),
        FullScreenNotification("full_screen_notification");

        /**
         * This text is what toString returns and so the SharedPreferences key used by the count,
         * record and dialog methods; changing it leaves values stored under the old key unread.
         */
        private final String text;

        EvrizoPermissions(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return this.text;
        }
    }

    /**
     * Filled by getInstance; the public constructor still allows extra instances, each with its
     * own cached prefs reference.
     */
    public static PermissionsHandler instance;

    public PermissionsHandler() {

    }

    /**
     * Starts null and is filled on the first getPrefs call, so read it through getPrefs rather
     * than directly.
     */
    public SharedPreferences prefs = null;

    public final String[] contactsPermissions;
    public final String[] microphonePermissions;
    public final String[] cameraPermissions;
    public final String[] phonePermissions;
    /**
     * BLUETOOTH_CONNECT exists only from API 31 (S), which the TargetApi annotation marks;
     * getPermissionsFor, by contrast, adds it only on such devices.
     */
    @TargetApi(Build.VERSION_CODES.S)
    public final String[] bluetoothPermissions;

    {
        contactsPermissions = new String[]{
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.GET_ACCOUNTS
        };

        microphonePermissions = new String[]{
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.RECORD_AUDIO
        };

        cameraPermissions = new String[]{
                Manifest.permission.CAMERA
        };

        // Built through getPermissionsFor, so its contents depend on the running API level:
        // CALL_PHONE and READ_PHONE_STATE below S, plus READ_PHONE_NUMBERS from S upward.
        phonePermissions = PermissionsHandler.getPermissionsFor(new EvrizoPermissions[]{
                EvrizoPermissions.Phone
        });

        bluetoothPermissions = new String[]{
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH
        };

        this.getPermissionsFor(new EvrizoPermissions[]{
                EvrizoPermissions.StorageMoxtra,
                EvrizoPermissions.Camera,
                EvrizoPermissions.MicroPhone
        });
    }

    /**
     * Checks each permission against the application context and stops at the first one not
     * granted. An empty array returns false, because the flag starts false and the loop never sets
     * it; a null array throws in the for-each.
     */
    public static boolean areAllGranted(final String[] permissions) {
        boolean isGrantedAll = false;
        for (String permission : permissions) {
            isGrantedAll = ContextCompat.checkSelfPermission(EvrizoApplication.AppContextProvider.get(), permission) == PackageManager.PERMISSION_GRANTED;
            if (!isGrantedAll) {
                return isGrantedAll;
            }
        }
        return isGrantedAll;
    }


    /**
     * True if the system would show a rationale for any one of the three contacts permissions,
     * which Android does after an earlier denial without "don't ask again".
     */
    public static boolean shouldShowContactsRationale(final AppCompatActivity context) {
        return ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.READ_CONTACTS) ||
                ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.WRITE_CONTACTS) ||
                ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.GET_ACCOUNTS);
    }

    public static PermissionsHandler getInstance() {
        if (instance == null) {
            instance = new PermissionsHandler();
        }
        return instance;
    }

    /**
     * Expands each key into its platform permission names in key order and keeps duplicates, so
     * {Phone, ReadPhoneNumbers} on API 31 yields READ_PHONE_NUMBERS twice.
     */
    public static String[] getPermissionsFor(final EvrizoPermissions[] permissions) {
        String permissionsList[] = null;
        ArrayList<String> permissionNames = new ArrayList<>();

        for (EvrizoPermissions permissionKey : permissions) {

            if (permissionKey == EvrizoPermissions.Contacts) {
                permissionNames.add(Manifest.permission.READ_CONTACTS);
                permissionNames.add(Manifest.permission.WRITE_CONTACTS);
                permissionNames.add(Manifest.permission.GET_ACCOUNTS);
            } else if (permissionKey == EvrizoPermissions.Camera) {
                permissionNames.add(Manifest.permission.CAMERA);
            } else if (permissionKey == EvrizoPermissions.Location) {
                permissionNames.add(Manifest.permission.ACCESS_FINE_LOCATION);
            } else if (permissionKey == EvrizoPermissions.MicroPhone) {
                permissionNames.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
                permissionNames.add(Manifest.permission.RECORD_AUDIO);
            } else if (permissionKey == EvrizoPermissions.Phone) {
                permissionNames.add(Manifest.permission.CALL_PHONE);
                permissionNames.add(Manifest.permission.READ_PHONE_STATE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissionNames.add(Manifest.permission.READ_PHONE_NUMBERS);
                }
            } else if (permissionKey == EvrizoPermissions.Bluetooth) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissionNames.add(Manifest.permission.BLUETOOTH_CONNECT);
                }
            } else if (permissionKey == EvrizoPermissions.ReadPhoneNumbers) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissionNames.add(Manifest.permission.READ_PHONE_NUMBERS);
                }
            }
        }

        // When nothing was collected the method returns null rather than an empty array, so
        // callers must check for null; for example {Bluetooth} below API 31 gives null.
        if (permissionNames.size() > 0) {
            permissionsList = new String[permissionNames.size()];
        }

        for (int i = 0; i < permissionNames.size(); i++) {
            permissionsList[i] = permissionNames.get(i);
        }

        return permissionsList;
    }
    /**
     * Reads the counter that recordPermissionRequest increments; the key is the enum text alone
     * for a null or empty user id, else text, colon and id, so Camera with "u1" reads "camera:u1".
     * A missing key counts as 0.
     */
    public int getPermissionCount(EvrizoPermissions permissionKey, String userId) {
        String key = TextUtils.isEmpty(userId) ? permissionKey.toString() : permissionKey.toString() + ":" + userId;
        return this.getPrefs().getInt(key, 0);
    }

    public SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = EvrizoApplication.AppContextProvider.get().getSharedPreferences("permissions_settings", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public void recordPermissionRequest(EvrizoPermissions permissionKey, String userId) {
        String key = TextUtils.isEmpty(userId) ? permissionKey.toString() : permissionKey.toString() + ":" + userId;
        int currentCount = this.getPrefs().getInt(key, 0);
        // Pre-increment stores count plus one, so a key never recorded goes from 0 to 1. apply
        // writes to disk asynchronously, but later reads through the same prefs see the new value
        // at once.
        this.getPrefs().edit().putInt(key, ++currentCount).apply();
    }

    /**
     * Requests READ_CONTACTS, WRITE_CONTACTS and GET_ACCOUNTS from the fragment with request code
     * 1, so the result arrives in that fragment's onRequestPermissionsResult.
     */
    public void requestContactsPermission(final Fragment submittingFragment) {
        if(submittingFragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS) ||
                submittingFragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CONTACTS)||
                submittingFragment.shouldShowRequestPermissionRationale(Manifest.permission.GET_ACCOUNTS)) {
            Logger2.log(Log.INFO, "PermissionsHandler", "Displaying contacts permission rationale to provide additional context.");
            // Marks the "contacts" flag false when a rationale applies; the permission request
            // below is made whether or not this branch runs.
            PermissionsHandler.getInstance().getPrefs().edit().putBoolean(PermissionsHandler.EvrizoPermissions.Contacts.toString(), false).apply();
        }
        submittingFragment.requestPermissions(contactsPermissions, 1);
    }

    /**
     * Returns true if the system would show a rationale for any phone permission; once firstCheck
     * is true the short-circuit keeps it true without asking the system again. It does not check
     * whether the permissions are granted.
     */
    public boolean hasAllPhonePermissions(final AppCompatActivity context) {
        boolean firstCheck = false;
        for(String permission : phonePermissions) {
            if (firstCheck || ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                firstCheck = true;
            }
        }
        return firstCheck;
    }

    public static boolean isNotificationPermissionGranted() {
        return ContextCompat.checkSelfPermission(EvrizoApplication.AppContextProvider.get(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Non-cancelable, so the dialog closes only through a button: the positive one hands the
     * activity and 0 to DialogClickListener, the negative one the callback and 1. The dialog is
     * already shown when returned, so the caller can dismiss it later.
     */
    public static AlertDialog showNotificationPermissionDialog(final FragmentActivity activity, final PermissionCallback permissionCallback) {
        final String NOTIFICATION_PERMISSION_INFO = activity.getString(R.string.voip_specific_notification_permission_info);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle(R.string.incoming_call_notifications);
        alertDialogBuilder.setMessage(NOTIFICATION_PERMISSION_INFO);
        alertDialogBuilder.setPositiveButton(R.string.go_to_settings, new DialogClickListener(activity, 0));
        alertDialogBuilder.setNegativeButton(com.evrizo.mobile.android.tele2.R.string.button_cancel, new DialogClickListener(permissionCallback, 1));
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
        return alert;
    }

    /**
     * Opens this app's system details screen from the application context, which is why
     * FLAG_ACTIVITY_NEW_TASK is needed; NO_HISTORY and EXCLUDE_FROM_RECENTS keep that screen out
     * of the back stack and the recents list.
     */
    public static void openAppSettings() {
        Intent appSettingsIntent = new Intent();
        Context context = EvrizoApplication.AppContextProvider.get();
        appSettingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        appSettingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri URI = Uri.fromParts("package", context.getPackageName(), null);
        appSettingsIntent.setData(URI);
        appSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        appSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(appSettingsIntent);
    }

    /**
     * Same launch pattern as openAppSettings, but for the overlay permission screen; unlike
     * OverlaySettingsClickListener it uses startActivity, so no result comes back.
     */
    public static void openOverlaySettings() {
        Context context = EvrizoApplication.AppContextProvider.get();
        Intent permissionIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        permissionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri URI = Uri.fromParts("package", context.getPackageName(), null);
        permissionIntent.setData(URI);
        permissionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        permissionIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        permissionIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(permissionIntent);
    }

    /**
     * Explains the draw-over-other-apps permission with VoIP or generic wording chosen by
     * isVoipPermission. The settings button opens the overlay screen for a result; Cancel records
     * the refusal under evrizoPermission's key.
     */
    public final AlertDialog showOverlayPermissionDialog(final Activity activity, final EvrizoPermissions evrizoPermission, final boolean isVoipPermission) {

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setTitle(R.string.draw_over_other_apps_permission);

        alertDialogBuilder.setMessage(isVoipPermission ? R.string.voip_specific_overlay_permission_info : R.string.generic_overlay_permission_info);

        alertDialogBuilder.setPositiveButton(R.string.go_to_settings, new OverlaySettingsClickListener(activity));

        alertDialogBuilder.setNegativeButton(com.evrizo.mobile.android.tele2.R.string.button_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Sets the key's flag to true once; a null evrizoPermission skips storing, and a
                // flag already true is not rewritten.
                if (evrizoPermission != null && !PermissionsHandler.this.getPrefs().getBoolean(evrizoPermission.toString(), false)) {
                    PermissionsHandler.this.getPrefs().edit().putBoolean(evrizoPermission.toString(), true).apply();
                }
            }
        });

        final AlertDialog create = alertDialogBuilder.create();
        create.show();
        return create;
    }

}
