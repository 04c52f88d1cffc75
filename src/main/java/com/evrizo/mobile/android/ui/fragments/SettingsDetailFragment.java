package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.evrizo.engine.sdk.NetworkService;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.tele2.R;

/**
 * Settings detail opened from an entry of the settings list; the entry's key comes in the "key"
 * argument (an extra of the entry in settings_preferences_with_voip): "voip" (network policy),
 * "callsetup", "transfer", "logging" (engine logging and sharing the logs), else contact sync.
 * Contact sync is the choice of which contacts are synced to the phone (off, favourites, all
 * contacts). Each option is a row with its own radio button; the buttons are not grouped, so the
 * buttons' listeners clear the others once a choice is taken, or leave the stored choice checked
 * when it is not.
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
        String key = getArguments() == null ? "" : getArguments().getString("key", "");
        switch (key) {
            case "voip": {
                // The stored policy is shown before the listeners are set; with nothing stored the
                // engine runs WifiAndMobile (EngineManager), and None checks neither.
                rootView = inflater.inflate(R.layout.settings_detail_voip, container, false);
                RadioButton wifiOnly = rootView.findViewById(R.id.wifi_only_radio);
                RadioButton wifiAndMobile = rootView.findViewById(R.id.wifi_and_mobile_radio);
                NetworkService.NetworkPolicy policy = NetworkService.NetworkPolicy.fromInt(MobileConfig.getInstance()
                        .getInt(MobileConfig.Keys.NetworkPolicy, NetworkService.NetworkPolicy.WifiAndMobile.getValue()));
                wifiOnly.setChecked(policy == NetworkService.NetworkPolicy.WifiOnly);
                wifiAndMobile.setChecked(policy == NetworkService.NetworkPolicy.WifiAndMobile);
                wifiOnly.setOnClickListener(new WifiOnlyClickListener(wifiOnly, wifiAndMobile));
                wifiAndMobile.setOnClickListener(new NetworkPolicyClickListener(wifiOnly, wifiAndMobile));
                return rootView;
            }
            case "callsetup": {
                rootView = inflater.inflate(R.layout.settings_detail_call_setup, container, false);
                RadioButton direct = rootView.findViewById(R.id.call_setup_direct);
                RadioButton callback = rootView.findViewById(R.id.call_setup_callback);
                // Any stored value other than "direct" is callback, as the settings list shows it.
                boolean isDirect = MobileConfig.getInstance().getString(MobileConfig.Keys.CallSetup, "direct").equals("direct");
                direct.setChecked(isDirect);
                callback.setChecked(!isDirect);
                direct.setOnCheckedChangeListener(new CallSetupDirectListener(callback));
                callback.setOnCheckedChangeListener(new CallSetupCallbackListener(direct));
                return rootView;
            }
            case "transfer": {
                rootView = inflater.inflate(R.layout.settings_detail_transfer, container, false);
                RadioGroup behaviour = rootView.findViewById(R.id.transfer_behaviour);
                switch (MobileConfig.TransferBehaviour.values()[MobileConfig.getInstance()
                        .getInt(MobileConfig.Keys.UserSelectedTransfer, MobileConfig.TransferBehaviour.ASK.ordinal())]) {
                    case ALWAYS_BLIND_TRANSFER:
                        behaviour.check(R.id.blind);
                        break;
                    case ALWAYS_ATTENDED_TRANSFER:
                        behaviour.check(R.id.attended);
                        break;
                    case ASK:
                        behaviour.check(R.id.ask);
                        break;
                }
                behaviour.setOnCheckedChangeListener(new TransferBehaviourChangeListener());
                return rootView;
            }
            case "logging": {
                // The share button is shown only while logging is on (EngineLoggingCheckedListener).
                rootView = inflater.inflate(R.layout.settings_detail_logging, container, false);
                CompoundButton logging = rootView.findViewById(R.id.engine_logging_switch);
                boolean enabled = MobileConfig.getInstance().getBoolean(MobileConfig.Keys.EngineLoggingEnabled, false);
                logging.setChecked(enabled);
                rootView.findViewById(R.id.share_collected_logs_button).setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
                logging.setOnCheckedChangeListener(new EngineLoggingCheckedListener(this));
                rootView.findViewById(R.id.share_collected_logs_button).setOnClickListener(new ShareDiagnosticLogsListener());
                return rootView;
            }
        }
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
