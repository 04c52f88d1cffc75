/*
 * Registers, looks up and removes a system-managed Telecom phone account bound to
 * VoipConnectionService, and routes SDK call events and outgoing calls through the platform
 * TelecomManager. The account handle is built lazily from the application package and cached in a
 * static field that every instance shares. enableTelecomConnectionService must run before
 * disableTelecomConnectionService or onCallCreated, because it is the only place that sets the
 * telecomManager field those two use. onCallCreated reports each new SDK call to Telecom when the
 * account is enabled. placeCall fetches its own TelecomManager and asks Telecom to dial through
 * the same account.
 */
package com.evrizo.engine.sdk.telecom.impl;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.util.Log;

import com.evrizo.engine.logger.LogUtils;
import com.evrizo.engine.sdk.Call;
import com.evrizo.engine.sdk.CallLifecycleListener;
import com.evrizo.engine.sdk.R;
import com.evrizo.engine.sdk.telecom.TelecomConnectionService;
import com.evrizo.engine.sdk.telecom.VoipConnectionService;

import androidx.core.content.ContextCompat;

public class TelecomConnectionServiceImpl implements TelecomConnectionService, CallLifecycleListener {
    private static final String LOG_TAG = TelecomConnectionServiceImpl.class.getSimpleName();

    /**
     * Paired with the VoipConnectionService component to form the handle, so registration, lookup
     * in isEnabled and unregistration all refer to the same account.
     */
    private final static String ACCOUNT_ID = "SystemManaged";
    /**
     * Static cache shared across instances; it is filled on the first getPhoneAccountHandle call
     * and never cleared, so later contexts reuse the first package name.
     */
    private static PhoneAccountHandle phoneAccountHandle;

    private final Context context;

    /**
     * Stays null until enableTelecomConnectionService runs.
     */
    private TelecomManager telecomManager;

    public TelecomConnectionServiceImpl(Context context) {
        this.context = context;
    }

    /**
     * Below API 31 this always passes; from 31 both READ_PHONE_STATE and READ_PHONE_NUMBERS must
     * be granted.
     */
    private static boolean checkPhoneStatePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Both permissions are required; with either one missing the check fails.
            if (!(ContextCompat.checkSelfPermission(context.getApplicationContext(), "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context.getApplicationContext(), "android.permission.READ_PHONE_NUMBERS") == PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
        }
        return true;
    }

    private static PhoneAccountHandle getPhoneAccountHandle(Context context) {
        if (phoneAccountHandle == null) {
            ComponentName componentName = new ComponentName(context.getApplicationContext().getPackageName(), VoipConnectionService.class.getName());
            phoneAccountHandle = new PhoneAccountHandle(componentName, ACCOUNT_ID);
        }
        return phoneAccountHandle;
    }

    /**
     * Returns false in three cases: the permissions are missing, the account is not registered
     * (getPhoneAccount gives null), or the account exists but is disabled.
     */
    public static boolean isEnabled(Context context) {
        if (!checkPhoneStatePermission(context)) {
            return false;
        }
        PhoneAccountHandle phoneAccountHandle = getPhoneAccountHandle(context);
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        PhoneAccount phoneAccount = telecomManager.getPhoneAccount(phoneAccountHandle);
        if (phoneAccount != null) {
            return phoneAccount.isEnabled();
        }
        return false;
    }

    @Override
    public void disableTelecomConnectionService() {
        // Uses the telecomManager field, so enableTelecomConnectionService must have run first.
        telecomManager.unregisterPhoneAccount(getPhoneAccountHandle(context));
    }

    @Override
    public void enableTelecomConnectionService() {
        telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        PhoneAccountHandle phoneAccountHandle = getPhoneAccountHandle(context);
        // The account is labelled with the app name and acts both as a call provider and as a
        // connection manager.
        PhoneAccount phoneAccount = PhoneAccount.builder(phoneAccountHandle, context.getString(R.string.app_name))
                .setCapabilities(PhoneAccount.CAPABILITY_CONNECTION_MANAGER | PhoneAccount.CAPABILITY_CALL_PROVIDER)
                .build();

        telecomManager.registerPhoneAccount(phoneAccount);
    }

    @Override
    public Intent getPhoneAccountIntent() {
        // On Samsung devices this targets the Telecom settings activity for enabling an account by
        // explicit component; on other devices it uses the standard change-phone-accounts action.
        if (Build.MANUFACTURER.equalsIgnoreCase("Samsung")) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.android.server.telecom",
                    "com.android.server.telecom.settings.EnableAccountPreferenceActivity"));
            return intent;
        }

        return new Intent(TelecomManager.ACTION_CHANGE_PHONE_ACCOUNTS);
    }

    @Override
    public void onCallCreated(Call call) {
        LogUtils.d(LOG_TAG, "onCallCreated : " + call.getUniqueId());

        // When the account is not enabled, the call is not reported to Telecom at all.
        if (isEnabled(context)) {
            Bundle extras = new Bundle();
            extras.putParcelable(
                    "incoming_number",
                    Uri.fromParts(PhoneAccount.SCHEME_TEL, call.getRemotePartyDisplayNumber(), null));
            extras.putString("VOIP_CONNECTION_SERVICE_CALL_ID", call.getUniqueId());

            // Outgoing calls go through addNewIncomingCall too; the "outgoing" callType extra is
            // what marks them, and incoming calls carry no callType key.
            if (!call.isIncoming()) {
                extras.putString("callType", "outgoing");
            }

            // Populates the static handle as a side effect; the return value is not needed because
            // the static field is passed below.
            if (phoneAccountHandle == null) {
                getPhoneAccountHandle(context);
            }
            telecomManager.addNewIncomingCall(phoneAccountHandle, extras);
        }
    }

    @Override
    public void onCallTerminated(Call call) {
        LogUtils.d(LOG_TAG, "onCallTerminated : " + call.getUniqueId());
    }

    @Override
    public boolean placeCall(String number, String displayName, String callOpUUID) {
        LogUtils.i(LOG_TAG, "placeCall - System-managed ConnectionService enabled, placing call to " +
                number + " (" + displayName + "), callOpUUID=" + callOpUUID);

        Uri uri;
        // Numbers that already start with "sip:" are parsed as full URIs; anything else is wrapped
        // as a tel URI, so "+4412345" becomes tel:+4412345.
        if (number.startsWith("sip:")) {
            uri = Uri.parse(number);
        } else {
            uri = Uri.fromParts(PhoneAccount.SCHEME_TEL, number, null);
        }

        Bundle extras = new Bundle();
        // Pins the call to this app's phone account rather than letting Telecom choose one.
        extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, getPhoneAccountHandle(context));
        extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false);

        Bundle outgoingExtras = new Bundle();
        // displayName is added only when it is non-empty; callOpUUID is always added, even when it
        // is null.
        if ((displayName != null) && !displayName.isEmpty()) {
            outgoingExtras.putString("displayName", displayName);
        }
        outgoingExtras.putString("callOpUUID", callOpUUID);
        extras.putBundle(TelecomManager.EXTRA_OUTGOING_CALL_EXTRAS, outgoingExtras);

        // Without CALL_PHONE the method returns false without trying to place the call.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            try {
                // Fetches a local TelecomManager, so this path does not depend on
                // enableTelecomConnectionService having run.
                TelecomManager telecomManager = (TelecomManager)context.getSystemService(Context.TELECOM_SERVICE);
                telecomManager.placeCall(uri, extras);
                return true;
            } catch (Exception e) {
                LogUtils.w(LOG_TAG, "TelecomManager.placeCall failed with exception: ", Log.getStackTraceString(e));
                return false;
            }
        }
        return false;
    }
}
