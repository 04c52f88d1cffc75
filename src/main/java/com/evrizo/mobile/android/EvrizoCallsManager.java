/*
 * Decides how to place an outgoing phone call and runs call actions that wait for a runtime phone
 * permission. startCall sends emergency numbers straight to the system dialer. For other numbers
 * it tries a VoIP call through the engine first. If that does not go ahead, it either dials
 * directly through callNumber or opens CallbackCallActivity, depending on configuration and
 * network state. When permissions are missing, the operation and number are stored in the shared
 * fields pendingOperation and dialNumber. callbackListener then resumes the operation once the
 * grant arrives.
 */
package com.evrizo.mobile.android;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.permissions.PermissionCallback;
import app.permissions.PhonePermissionHelper;

import com.evrizo.engine.sdk.Call;
import com.evrizo.engine.sdk.CallOperationResultListener;
import com.evrizo.engine.sdk.Engine;
import com.evrizo.engine.sdk.NetworkService;
import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.ui.CallbackCallActivity;

import logging.Logger2;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * Evrizo calls manager
 */
public final class EvrizoCallsManager {

    /**
     * Operations that can be deferred until the phone permission is granted; callbackListener
     * switches on the stored value.
     */
    public enum CALL_OPERATION {
        INIT_CALL, HANGUP_CALL, TRANSFER_CALL
    }

    /**
     * Number used by the permission callback for INIT_CALL and TRANSFER_CALL, so it must be set
     * before a permission request starts.
     */
    public String dialNumber = null;
    public CALL_OPERATION pendingOperation = null;
    /**
     * Static instance
     */
    public static EvrizoCallsManager instance;

    /**
     * Get singleton instance
     *
     * @return Singleton instance
     */
    public static EvrizoCallsManager getInstance() {
        // Lazy creation without synchronization, so all callers must use the same thread to get a
        // single instance.
        if (instance == null) {
            instance = new EvrizoCallsManager();
        }
        return instance;
    }

    /**
     * Check is emergency number
     *
     * @param phone Phone number to check
     * @return True if the phone number is in the emergency numbers list
     */
    public static boolean isEmergencyNumber(String phone) {
        MobileConfig mobileConfig = MobileConfig.getInstance();
        // The preference read is guarded by the config read lock. An absent key yields an empty
        // set, so every number counts as non-emergency until the list is stored.
        mobileConfig.lock.readLock().lock();
        Set<String> emergencyNumbers = mobileConfig.prefs.getStringSet(MobileConfig.Keys.EmergencyNumbers.name(), new HashSet<String>());
        mobileConfig.lock.readLock().unlock();
        return emergencyNumbers.contains(phone);
    }

    public static boolean hasActiveCall() {
        Engine engine = EvrizoApplication.AppContextProvider.getInstance().getEngineManager().engine;
        // True only when an engine and call service exist and at least one call is tracked.
        return engine != null && engine.getCallService() != null && engine.getCallService().getCalls().size() > 0;
    }

    public static boolean placeVoipCall(Context context, String phoneNo) {
        boolean voipEnabled = false;

        // The flag starts as the value returned by isVoipDisabled; only a true result continues to
        // the login and network checks.
        voipEnabled = EvrizoApplication.AppContextProvider.getInstance().getEngineManager().isVoipDisabled();
        if (voipEnabled) {
            Logger2.log(Log.DEBUG, "EvrizoCallsManager", "Voip enabled");
            Engine engine = EvrizoApplication.AppContextProvider.getInstance().getEngineManager().engine;
            voipEnabled = engine != null && engine.isLoggedIn();
            if (voipEnabled) {
                Logger2.log(Log.DEBUG, "EvrizoCallsManager", "Engine logged in");
                voipEnabled = false;
                MobileConfig mobileConfig = MobileConfig.getInstance();
                // Network policy defaults to WifiAndMobile when no value is stored. For example,
                // WifiOnly with only cellular data connected leaves the flag false, so the caller
                // falls back to a non-VoIP call.
                NetworkService.NetworkPolicy policy = NetworkService.NetworkPolicy.fromInt(mobileConfig.getInt(MobileConfig.Keys.NetworkPolicy, NetworkService.NetworkPolicy.WifiAndMobile.getValue()));
                switch (policy) {
                    case WifiAndMobile:
                        voipEnabled = AppUtils.isWifiConnected(context) || AppUtils.isCellularConnected(context);
                        break;
                    case WifiOnly:
                        voipEnabled = AppUtils.isWifiConnected(context);
                        break;
                    default:
                        break;
                }
            }
        }
        if (voipEnabled) {
            Engine engine = EvrizoApplication.AppContextProvider.getInstance().getEngineManager().engine;
            // The call is placed only if the service allows it and at most one call already
            // exists; otherwise nothing is placed but the flag stays true.
            if (engine.getCallService().isPlaceCallAllowed() && engine.getCallService().getCalls().size() <= 1) {
                engine.getCallService().placeCall(phoneNo, "", new CallOperationResultListener() {
                    @Override
                    public void callOperationSuccess(Call call) {
                        if (call != null) {
                            Logger2.log(Log.DEBUG, "EvrizoCallsManager", "callOperationSuccess " + call.getUniqueId());
                        }
                    }

                    @Override
                    public void callOperationFailure(CallOperationResultListener.FailureReasons failureReasons) {
                        Logger2.log(Log.DEBUG, "EvrizoCallsManager", "callOperationFailure " + failureReasons.name());
                    }
                });
            }
        }
        // The result reflects only the configuration, login and connectivity checks. The outcome
        // of placeCall arrives later in the listener and is only logged.
        Logger2.log(Log.DEBUG, "EvrizoCallsManager", "Voip value " + voipEnabled);
        return voipEnabled;
    }

    public PhonePermissionHelper callLauncher = null;
    public CallTransferManager.TransferCallback transferHandler = null;
    public MobileConfig.TransferTypes transferType = null;

    /**
     * Built once and cached, so it stays bound to the first AppCompatActivity passed in. Any other
     * Activity type leaves it null.
     */
    public PhonePermissionHelper getCallLauncher(Activity context) {
        if (callLauncher == null) {
            AppCompatActivity appCompatActivity = null;
            if (context instanceof AppCompatActivity) {
                appCompatActivity = (AppCompatActivity) context;
            }
            if (appCompatActivity != null) {
                callLauncher = new PhonePermissionHelper(appCompatActivity.getActivityResultRegistry(), appCompatActivity, callbackListener, false, true);
            }
        }
        return callLauncher;
    }


    public final PermissionCallback callbackListener = new PermissionCallback() {
        @Override
        public void onPermissionGranted() {
            // Runs the deferred operation with the activity held by the launcher, then clears
            // pendingOperation so it is not repeated.
            if (callLauncher != null) {
                Context context = callLauncher.activity;
                if (pendingOperation != null) {
                    switch (pendingOperation) {
                        case INIT_CALL: {
                            if (dialNumber != null && context != null) {
                                context.sendBroadcast(new Intent("AUTO_POPUP_UI"));
                                // Even after the grant, no call is made if CALL_PHONE itself is
                                // still not granted.
                                if (!(ContextCompat.checkSelfPermission(EvrizoApplication.AppContextProvider.getInstance(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)) {
                                    break;
                                }
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", dialNumber, null));
                                context.startActivity(intent);
                            }
                            break;
                        }
                        case TRANSFER_CALL: {
                            if (!TextUtils.isEmpty(dialNumber) && transferType != null) {
                                // Dials the transfer number and then reports DTMF transport;
                                // transferHandler must be set whenever TRANSFER_CALL is pending.
                                DialHelper.dial(context, dialNumber, transferType);
                                transferHandler.onTransferResult(CallTransferManager.Transport.DTMF, transferType);
                                break;
                            }
                            break;
                        }
                        case HANGUP_CALL: {
                            try {
                                TelephonyManager tm = ((TelephonyManager) EvrizoApplication.AppContextProvider.getInstance().getSystemService(Context.TELEPHONY_SERVICE));

                                // Reaches the internal telephony object and its endCall method
                                // through reflection. Any failure is logged, and the
                                // transfer_cancel alert is removed regardless.
                                Class<?> c = Class.forName(tm.getClass().getName());
                                Method m = c.getDeclaredMethod("getITelephony");
                                m.setAccessible(true);
                                Object telephonyService = m.invoke(tm); // Get the internal ITelephony object
                                c = Class.forName(telephonyService.getClass().getName()); // Get its class
                                m = c.getDeclaredMethod("endCall"); // Get the "endCall()" method
                                m.invoke(telephonyService); // Invoke endCall()
                            } catch (Exception e) {
                                Logger2.error("CallTransferManager", "PhoneStateReceiver **" + e);
                            }
                            EvrizoAlertsManager.getInstance().removeAlert("transfer_cancel");
                            break;
                        }
                        default:
                            break;
                    }
                }
                pendingOperation = null;
            }
        }

        // A denial does nothing and leaves pendingOperation set.
        @Override
        public void onPermissionDenied() {

        }
    };

    public void callNumber(final Activity context, String dialNumber) {
        // With all phone permissions granted, the dial UI broadcast is sent and the call starts
        // only if CALL_PHONE is granted and an activity resolves ACTION_CALL.
        if (PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().phonePermissions)) {
            context.sendBroadcast(new Intent("AUTO_POPUP_UI"));
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", dialNumber, null));
                if (intent.resolveActivity(EvrizoApplication.AppContextProvider.getInstance().getPackageManager()) != null) {
                    context.startActivity(intent);
                }
                this.pendingOperation = null;
            }
        } else if (context instanceof AppCompatActivity) {
            // Marks the phone permission as not granted in preferences, then defers INIT_CALL. The
            // number is read from the dialNumber field, which startCall sets beforehand. A
            // non-AppCompat activity without permissions gets no call and no request.
            PermissionsHandler.getInstance().getPrefs().edit().putBoolean(PermissionsHandler.EvrizoPermissions.Phone.toString(), false).apply();
            this.pendingOperation = CALL_OPERATION.INIT_CALL;
            this.getCallLauncher(context).requestPermission();
        }
    }

    public void startCall(String dialNumber, final Activity context, String contactId, ContactDTO contactDTO) {
        // An empty or null number does nothing.
        if (!TextUtils.isEmpty(dialNumber)) {
            if (isEmergencyNumber(dialNumber)) {
                this.dialNumber = dialNumber;
                if (PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().phonePermissions)) {
                    // Emergency numbers skip VoIP. With permissions they are called directly;
                    // without them, the system dialer opens with the number prefilled.
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", dialNumber, null));
                    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(callIntent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", dialNumber, null));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                if (!placeVoipCall(context, dialNumber)) {
                    Logger2.log(Log.DEBUG, "EvrizoCallsManager", "going to make call");
                    String callSetup = MobileConfig.getInstance().getString(MobileConfig.Keys.CallSetup, "direct");

                    // CallSetup defaults to direct. A callback setup still dials directly when the
                    // network is not validated.
                    if (callSetup.equals("direct") || !AppUtils.isNetworkValidated(EvrizoApplication.AppContextProvider.getInstance())) {
                        this.dialNumber = dialNumber;
                        this.callNumber(context, dialNumber);
                    } else {
                        // Callback calls do not use the permission flow, so the stored number is
                        // cleared.
                        this.dialNumber = null;
                        Intent intent = new Intent(context, CallbackCallActivity.class);
                        intent.putExtra("number", dialNumber);
                        if (!TextUtils.isEmpty(contactId)) {
                            intent.putExtra("contact.id", contactId);
                        }
                        if (contactDTO != null)
                            intent.putExtra("contactDTO", contactDTO.toContentValues());
                        context.startActivity(intent);
                    }
                }
            }
        }
    }
}
