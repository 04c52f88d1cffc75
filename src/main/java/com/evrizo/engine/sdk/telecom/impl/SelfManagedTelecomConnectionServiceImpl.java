/*
 * Registers a self-managed Telecom phone account for this app and uses it to report engine calls
 * to the system. The phone account handle and account are cached in static fields shared by all
 * instances, and they point at SelfManagedVoipConnectionService. Enabling builds and registers the
 * account, disabling unregisters it, and isEnabled reads its state back from Telecom. Incoming
 * engine calls reach Telecom through the onCallCreated callback with an address derived from the
 * remote party. Outgoing calls go through placeCall with the display name and operation UUID as
 * extras. Each Telecom action first requires MANAGE_OWN_CALLS and only logs when that permission
 * is missing.
 */
package com.evrizo.engine.sdk.telecom.impl;

import android.Manifest;
import android.annotation.TargetApi;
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
import android.text.TextUtils;

import com.evrizo.engine.logger.LogUtils;
import com.evrizo.engine.sdk.Call;
import com.evrizo.engine.sdk.CallLifecycleListener;
import com.evrizo.engine.sdk.telecom.SelfManagedVoipConnectionService;
import com.evrizo.engine.sdk.telecom.TelecomConnectionService;

import androidx.core.content.ContextCompat;

@TargetApi(Build.VERSION_CODES.O)
public class SelfManagedTelecomConnectionServiceImpl implements TelecomConnectionService, CallLifecycleListener {

    private final static String LOG_TAG = SelfManagedTelecomConnectionServiceImpl.class.getSimpleName();

    /**
     * Both fields are static, so they outlive any one instance. The handle is built once; the
     * account may be the one read back from Telecom or the one built locally.
     */
    private static PhoneAccountHandle mPhoneAccountHandle;
    private static PhoneAccount mPhoneAccount;
    private static final String ACCOUNT_ID = "SelfManaged";
    private final Context mContext;

    public SelfManagedTelecomConnectionServiceImpl(Context context) {
        this.mContext = context;
    }

    private static boolean checkReadPhoneNumbersPermission(Context context) {
        // READ_PHONE_NUMBERS is checked only from API level S upward; earlier levels pass without
        // the check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }

        return ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED;
    }

    private static PhoneAccountHandle getPhoneAccountHandle(Context context) {
        if (mPhoneAccountHandle == null) {
            ComponentName cName = new ComponentName(context.getApplicationContext().getPackageName(), SelfManagedVoipConnectionService.class.getName());
            mPhoneAccountHandle = new PhoneAccountHandle(cName, ACCOUNT_ID);
        }
        return mPhoneAccountHandle;
    }

    public static boolean isEnabled(Context context) {
        // Re-reads the registered account from Telecom when the permission check passes. Otherwise
        // it reports from whatever account is cached, which may be the locally built one, and
        // returns false if none is cached.
        if (checkReadPhoneNumbersPermission(context)) {
            mPhoneAccountHandle = getPhoneAccountHandle(context);
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            mPhoneAccount = telecomManager.getPhoneAccount(mPhoneAccountHandle);
        }
        return mPhoneAccount != null ? mPhoneAccount.isEnabled(): false;
    }

    @Override
    public void disableTelecomConnectionService() {
        LogUtils.d(LOG_TAG, "disableTelecomConnectionService()");
        // Unregistering leaves mPhoneAccount cached, so isEnabled without the permission can still
        // report from it.
        mPhoneAccountHandle = getPhoneAccountHandle(mContext);
        TelecomManager telecomManager = (TelecomManager) mContext.getSystemService(Context.TELECOM_SERVICE);
        telecomManager.unregisterPhoneAccount(mPhoneAccountHandle);
    }

    @Override
    public void enableTelecomConnectionService() {
        LogUtils.d(LOG_TAG, "enableTelecomConnectionService()");
        if (ContextCompat.checkSelfPermission(mContext.getApplicationContext(), Manifest.permission.MANAGE_OWN_CALLS) == PackageManager.PERMISSION_GRANTED) {
            // The account is built once, with the tel and sip schemes and the self-managed
            // capability, and is registered again on every enable.
            if(mPhoneAccount == null) {
                mPhoneAccount = PhoneAccount.builder(getPhoneAccountHandle(mContext), "SelfManaged")
                        .addSupportedUriScheme(PhoneAccount.SCHEME_TEL)
                        .addSupportedUriScheme(PhoneAccount.SCHEME_SIP)
                        .setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED)
                        .build();
            }
            TelecomManager telecomManager = (TelecomManager) mContext.getSystemService(Context.TELECOM_SERVICE);
            telecomManager.registerPhoneAccount(mPhoneAccount);
        } else {
            LogUtils.e(LOG_TAG, "enableTelecomConnectionService - cannot use ConnectionService, MANAGE_OWN_CALLS permission not granted");
        }
    }

    @Override
    public Intent getPhoneAccountIntent() {
        // On Samsung devices the Telecom settings activity for enabling accounts is opened
        // directly by component name; elsewhere the standard change-accounts action is used.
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
        // Only incoming calls are reported here; outgoing ones are ignored.
        if (call.isIncoming()) {
            LogUtils.i(LOG_TAG, "onCallCreated - incoming call detected, uniqueId: "
                    + call.getUniqueId());
            if (ContextCompat.checkSelfPermission(mContext.getApplicationContext(), Manifest.permission.MANAGE_OWN_CALLS) == PackageManager.PERMISSION_GRANTED) {
                Bundle extras = new Bundle();
                String callerNumber  = call.getRemotePartyDisplayNumber();
                String scheme = "tel";
                // Address fallback: display number with tel, else remote party ID with sip, else
                // display name with tel. With no number and an ID of user@host, the result is
                // sip:user@host.
                if (TextUtils.isEmpty(callerNumber)) {
                    callerNumber = call.getRemotePartyId();
                    if (TextUtils.isEmpty(callerNumber)) {
                        callerNumber = call.getRemotePartyDisplayName();
                    } else {
                        scheme = "sip";
                    }
                }

                // With no usable value the call is still reported, only without an address.
                if (!TextUtils.isEmpty(callerNumber)) {
                    Uri incomingNumberUri;
                    // A value that already starts with sip: is parsed as it is, so the scheme is
                    // not added twice.
                    if (callerNumber.startsWith("sip:")) {
                        incomingNumberUri = Uri.parse(callerNumber);
                    }
                    else {
                        incomingNumberUri = Uri.fromParts(scheme, callerNumber, null);
                    }
                    if (incomingNumberUri != null) {
                        LogUtils.i(LOG_TAG, "onCallCreated - setting incoming call address in ConnectionRequest to "
                                + incomingNumberUri);

                        // The same address is stored under the standard Telecom key and under
                        // incoming_number.
                        extras.putParcelable(TelecomManager.EXTRA_INCOMING_CALL_ADDRESS, incomingNumberUri);
                        extras.putParcelable("incoming_number", incomingNumberUri);
                    }
                }
                extras.putString("callUniqueId", call.getUniqueId());
                TelecomManager telecomManager = (TelecomManager) mContext.getSystemService(Context.TELECOM_SERVICE);
                // Telecom hands these extras to the connection service in its incoming
                // ConnectionRequest.
                telecomManager.addNewIncomingCall(getPhoneAccountHandle(mContext), extras);
            } else {
                LogUtils.e(LOG_TAG, "onCallCreated - cannot use ConnectionService, MANAGE_OWN_CALLS permission not granted");
            }
        }
    }

    @Override
    public void onCallTerminated(Call call) {}

    @Override
    public boolean placeCall(String callee, String displayName, String callOpUUID) {
        if (ContextCompat.checkSelfPermission(mContext.getApplicationContext(), Manifest.permission.MANAGE_OWN_CALLS) == PackageManager.PERMISSION_GRANTED) {
            LogUtils.i(LOG_TAG, "placeCall - ConnectionService enabled, placing call to " + callee + " (" + displayName + "), callOpUUID=" + callOpUUID);
            Uri addressUri;
            // A sip: callee is parsed directly; anything else becomes a tel URI, so 1001 gives
            // tel:1001.
            if (callee.startsWith("sip:")) {
                addressUri = Uri.parse(callee);
            }
            else {
                addressUri = Uri.fromParts("tel", callee, null);
            }
            Bundle callInfo = new Bundle();
            callInfo.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, getPhoneAccountHandle(mContext));

            Bundle callExtras = new Bundle();
            // The display name is added only when it is non-empty, while callOpUUID is always put,
            // even when null.
            if (displayName != null && !displayName.isEmpty()) {
                callExtras.putString("displayName", displayName);
            }
            callExtras.putString("callOpUUID", callOpUUID);

            // Telecom delivers the outgoing-call extras to the connection service as the request's
            // extras.
            callInfo.putBundle(TelecomManager.EXTRA_OUTGOING_CALL_EXTRAS, callExtras);

            // True means only that Telecom accepted the request without throwing, not that the
            // call connected. Any exception, such as a SecurityException, yields false.
            boolean success = true;
            try {
                TelecomManager telecomManager = (TelecomManager) mContext.getSystemService(Context.TELECOM_SERVICE);
                telecomManager.placeCall(addressUri, callInfo);
            } catch (Exception e) {
                success = false;
                LogUtils.w(LOG_TAG, "TelecomManager.placeCall failed with exception: ", android.util.Log.getStackTraceString(e));
            }
            return success;
        } else {
            LogUtils.e(LOG_TAG, "placeCall - cannot use ConnectionService, MANAGE_OWN_CALLS permission not granted");
            return false;
        }
    }
}
