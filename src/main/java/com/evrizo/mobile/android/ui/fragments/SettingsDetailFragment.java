package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.tele2.R;

/**
 * Settings detail opened from the settings list's contact sync entry: the choice of which contacts
 * are synced to the phone (off, favourites, all contacts). Each option is a row with its own radio
 * button; the buttons are not grouped, so the buttons' listeners clear the others once a choice is
 * taken, or leave the stored choice checked when it is not.
 */
public class SettingsDetailFragment extends Fragment {
    public View rootView;
    public RadioButton rbOff;
    public RadioButton rbFavourites;
    public RadioButton rbDrateRix;
    public String appName;
    /** The choice waiting for the contacts permissions the user is asked for. */
    public MobileConfig.ContactsSyncStatus contactsSyncStatus = MobileConfig.ContactsSyncStatus.CONTACT_SYNC_OFF;
    public ActivityResultLauncher<String[]> contactsPermissionLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appName = getString(R.string.app_name);
        // Once the permissions are granted the waiting choice is taken again, as if tapped.
        contactsPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            if (PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().contactsPermissions)) {
                switch (contactsSyncStatus) {
                    case CONTACT_SYNC_OFF:
                        rbOff.setChecked(true);
                        break;
                    case CONTACT_SYNC_FAVORITES:
                        rbFavourites.setChecked(true);
                        break;
                    case CONTACT_SYNC_ALL:
                        rbDrateRix.setChecked(true);
                        break;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.settings_detail_contact_sync, container, false);
        rbOff = rootView.findViewById(R.id.contact_sync_off);
        rbFavourites = rootView.findViewById(R.id.contact_sync_favourites);
        rbDrateRix = rootView.findViewById(R.id.contact_sync_all);
        // The stored choice is shown before the listeners are set, so showing it starts nothing.
        checkContactSyncOption(rbOff, rbFavourites, rbDrateRix);
        rbOff.setOnCheckedChangeListener(new SyncToggleListener(this));
        rbFavourites.setOnCheckedChangeListener(new ContactSyncCheckListener(this));
        rbDrateRix.setOnCheckedChangeListener(new ContactsSyncCheckListener(this));
        rootView.findViewById(R.id.contact_sync_favourites_row).setOnClickListener(new SettingsClickListener(this, 0));
        rootView.findViewById(R.id.contact_sync_off_row).setOnClickListener(new SettingsClickListener(this, 1));
        rootView.findViewById(R.id.contact_sync_all_row).setOnClickListener(new SettingsClickListener(this, 2));
        return rootView;
    }

    /**
     * Checks the button of the stored choice (MobileConfig.Keys.ContactSync, an ordinal; off when
     * never set) and unchecks the others.
     */
    public static void checkContactSyncOption(RadioButton rbOff, RadioButton rbFavourites, RadioButton rbDrateRix) {
        MobileConfig.ContactsSyncStatus status = MobileConfig.ContactsSyncStatus.getEntries().get(MobileConfig.getInstance()
                .getInt(MobileConfig.Keys.ContactSync, MobileConfig.ContactsSyncStatus.CONTACT_SYNC_OFF.ordinal()));
        rbOff.setChecked(status == MobileConfig.ContactsSyncStatus.CONTACT_SYNC_OFF);
        rbFavourites.setChecked(status == MobileConfig.ContactsSyncStatus.CONTACT_SYNC_FAVORITES);
        rbDrateRix.setChecked(status == MobileConfig.ContactsSyncStatus.CONTACT_SYNC_ALL);
    }

    /**
     * Asks before the choice status replaces the stored one: OK takes it (the two other buttons are
     * cleared), Cancel unchecks its button again.
     */
    public static void showContactSyncConfirmDialog(SettingsDetailFragment fragment, MobileConfig.ContactsSyncStatus status, String message,
                                                    RadioButton rbOff, RadioButton rbFavourites, RadioButton rbDrateRix) {
        new AlertDialog.Builder(fragment.requireContext())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new ContactsSyncClickListener(fragment, status, rbFavourites, rbDrateRix, rbOff))
                .setNegativeButton(android.R.string.cancel, new SyncStatusDialogListener(status, rbOff, rbFavourites, rbDrateRix))
                .show();
    }
}
