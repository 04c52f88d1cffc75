/*
 * Reports cellular call state to native code through callStateChanged and answers whether the
 * phone line is busy. initialize registers phoneStateListener with TelephonyManager. Each callback
 * forwards the CallState name (IDLE, RINGING or OFFHOOK), unless a connection service phone
 * account is enabled; in that case callbacks are dropped and isBusy reports not busy. Telephony
 * queries are gated by checkPhoneStatePermission, so without the permission the listener is never
 * registered and isBusy returns false.
 */
package com.evrizo.engine;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.evrizo.engine.logger.LogUtils;

public class Telephony {

    /**
     * Sent to native code by name through toString, so renaming a constant changes the string
     * callStateChanged receives.
     */
    public enum CallState { IDLE, RINGING, OFFHOOK }

    private Context context;

    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            // Checked on every callback, so enabling a phone account later stops forwarding
            // without re-registering the listener.
            if (!isConnectionServiceEnabled()) {
                LogUtils.d("Telephony", "PhoneStateListener onCallStateChanged: " + state);

                switch (state) {
                    case TelephonyManager.CALL_STATE_RINGING:
                        callStateChanged(CallState.RINGING.toString());
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        callStateChanged(CallState.OFFHOOK.toString());
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        callStateChanged(CallState.IDLE.toString());
                        break;
                    default:
                        break;
                }
            }
        }
    };

    public Telephony(Context context) {
        LogUtils.d("Telephony", "Initiating Android Engine Telephony");
        this.context = context;
    }

    private boolean checkPhoneStatePermission() {
        // Below API 31 no runtime check is made. From API 31 on, READ_PHONE_STATE must be
        // granted.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * PhoneAccountHandle and TelecomManager.getPhoneAccount need API 23. The handle is built from
     * this app's package, the given class name and the id, and the result is null when no such
     * account is registered.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private PhoneAccount getPhoneAccount(String componentName, String type) {
        ComponentName componentName2 = new ComponentName(context.getApplicationContext().getPackageName(),
                componentName);
        PhoneAccountHandle phoneAccountHandle = new PhoneAccountHandle(componentName2, type);
        TelecomManager manager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        return manager.getPhoneAccount(phoneAccountHandle);
    }

    /**
     * True when either the system-managed or the self-managed account exists and is enabled; false
     * when both are missing or disabled, or when the permission check fails.
     */
    private boolean isConnectionServiceEnabled() {
        if(checkPhoneStatePermission()) {
            PhoneAccount phoneAccount = getPhoneAccount("com.evrizo.engine.sdk.telecom.VoipConnectionService", "SystemManaged");
            PhoneAccount selfManagedAccount = getPhoneAccount("com.evrizo.engine.sdk.telecom.SelfManagedVoipConnectionService", "SelfManaged");
            boolean isConnectionServiceEnabled = false;
            if(phoneAccount != null) {
                isConnectionServiceEnabled = phoneAccount.isEnabled();
                LogUtils.d("Telephony", "System Managed ConnectionService is available and currently " + (isConnectionServiceEnabled ? "enabled" : "disabled"));
            } else {
                LogUtils.d("Telephony", "System Managed ConnectionService is unavailable");
            }

            boolean isSelfManagedConnectionServiceEnabled = false;

            if(selfManagedAccount != null) {
                isSelfManagedConnectionServiceEnabled = selfManagedAccount.isEnabled();
                LogUtils.d("Telephony", "Self Managerd ConnectionService is available and currently " + (isSelfManagedConnectionServiceEnabled ? "enabled" : "disabled"));
            } else {
                LogUtils.d("Telephony", "Self Managed ConnectionService is unavailable");
            }

            if ((isConnectionServiceEnabled) || (isSelfManagedConnectionServiceEnabled))
                return true;
        }
        return false;
    }

    /**
     * The listener is registered only here and only with permission; if the check fails, no call
     * state changes ever reach callStateChanged.
     */
    public void initialize() {
        LogUtils.d("Telephony", "initialize()");
        if (checkPhoneStatePermission()) {
            LogUtils.d("Telephony", "Permissions are granted to start PhoneStateListener");
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    private native void callStateChanged(String state);

    /**
     * An enabled connection service returns false before any permission check. Otherwise RINGING
     * or OFFHOOK count as busy and IDLE does not.
     */
    public boolean isBusy() {
        if(isConnectionServiceEnabled()) {
            return false;
        }

        boolean isBusy = false;
        if (checkPhoneStatePermission()) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            isBusy = ((telephonyManager.getCallState() == TelephonyManager.CALL_STATE_RINGING) || (telephonyManager.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK));
        }    
        LogUtils.d("Telephony", "isBusy : " + isBusy);
        return isBusy;    
    }
}
