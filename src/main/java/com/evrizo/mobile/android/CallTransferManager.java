/*
 * Coordinates transferring an ongoing call, either by an HTTP POST to the calls API or by dialing
 * through a configured transfer prefix (the DTMF route). It also checks whether a transfer is
 * possible and shows dialogs to pick a transfer type or confirm a VoIP blind transfer. All state
 * is static: connectivity listeners, a call-state observer and a TelephonyMonitor that start with
 * the first added listener and stop once the last one is removed. It also keeps a
 * transferInProgress flag that notifyTransferState broadcasts. showTransferOptions chooses the
 * type from the user's saved behaviour or asks, then hands off to transferCall, which acts only
 * while the phone reports CALL_STATE_OFFHOOK.
 */
package com.evrizo.mobile.android;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import android.util.Log;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.network3.HeadersJsonObjectRequest;

import com.evrizo.engine.sdk.Call;
import com.evrizo.engine.sdk.telecom.impl.SelfManagedTelecomConnectionServiceImpl;
import logging.Logger2;
import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;
import com.android.volley.Request;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class CallTransferManager {

    /**
     * Set while an HTTP transfer is being requested; while true, showTransferOptions ignores new
     * requests, and notifyTransferState reports HTTP mode.
     */
    public static boolean transferInProgress = false;
    /**
     * Created on the first add; copy-on-write lets the list be changed while it is being iterated.
     */
    public static CopyOnWriteArrayList<ConnectivityListener> callTransferListeners;
    /**
     * May be null, in which case notifyTransferState does nothing.
     */
    public static HashSet<TransferStateListener> transferListeners;
    public static Handler mainHandler;
    public static CallStateObserver callStateListener;
    /**
     * Shared runnable that sends a GET to the transfer endpoint.
     */
    public static final TransferRequestTask transferRequestTask = new TransferRequestTask();
    /**
     * Holds the most recently shown blind-transfer confirmation dialog.
     */
    public static AlertDialog transferDialog;
    public static TelephonyMonitor retryScheduler;

    public static void addCallTransferListener(ConnectivityListener listener) {

        if (callTransferListeners == null) {
            callTransferListeners = new CopyOnWriteArrayList<>();
        }

        // The observer is registered with the engine's call service once, on the first add, and
        // reused after that.
        if (callStateListener == null) {
            callStateListener = new CallStateObserver();
            EvrizoApplication.Companion.getInstance().getEngineManager().engine.getCallService().registerCallStateListener(callStateListener);
        }
        // Adding the same listener twice stores it twice, and each remove drops one occurrence.
        callTransferListeners.add(listener);

        if (retryScheduler == null) {
            retryScheduler = new TelephonyMonitor();
            retryScheduler.register(new CallStateIntListener());
        }

    }

    /**
     * The call-state observer and the retry scheduler stop only after the last listener leaves;
     * the next add starts them again.
     */
    public static void removeCallTransferListener(ConnectivityListener listener) {

        // Removing a listener before any was added does nothing.
        if (callTransferListeners == null) return;

        callTransferListeners.remove(listener);

        if (callTransferListeners.isEmpty()) {
            EvrizoApplication.Companion.getInstance().getEngineManager().engine.getCallService().unRegisterCallStateListener(callStateListener);
            callStateListener = null;
        }

        if (retryScheduler != null && callTransferListeners.isEmpty()) {
            retryScheduler.unregister();
            retryScheduler = null;
        }

    }

    public static void transferCall(final AppCompatActivity appContext,
                                    final String transferTo,
                                    MobileConfig.TransferTypes transferType,
                                    TransferCallback callback) {

        // In any other telephony state nothing happens, and the callback is not invoked.
        if (TelephonyMonitor.TelephonyState.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK) {

            // The HTTP route needs the feature flag plus Wi-Fi or fast cellular. Otherwise a
            // non-empty TransferPrefix selects the dial route, and with neither the method does
            // nothing.
            if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureHTTPTransfer, false)
                    && (AppUtils.isWifiConnected(appContext) || AppUtils.isCellularHighSpeed(appContext))) {

                if (appContext instanceof MainFragmentActivity) {
                    ((MainFragmentActivity) appContext).setTransferInProgress(true);
                }

                // The flag is set and broadcast before the URL is built, so listeners switch to
                // HTTP mode right away and are switched back if the URL turns out to be
                // unavailable.
                transferInProgress = true;
                notifyTransferState();

                CallTransferRequester.getInstance();
                TransferFailureHandler failureHandler = new TransferFailureHandler(transferType, appContext, callback);
                Uri requestUri = null;
                Uri baseUri = ApiUrls.callsUrl();
                if (baseUri != null) {
                    Uri.Builder builder = baseUri.buildUpon();
                    builder.appendPath("transfer");
                    String type;
                    // Attended and blind transfers send their own enum name. Any other type uses
                    // the configured FeatureTransfer index, so a stored 1 selects
                    // TransferTypes.values()[1], and an index outside the enum's range throws.
                    switch (transferType) {
                        case ATTENDED_TRANSFER:
                        case BLIND_TRANSFER:
                            type = transferType.name();
                            break;
                        default:
                            // fall back to the configured transfer type
                            type = MobileConfig.TransferTypes.values()[MobileConfig.getInstance()
                                    .getInt(MobileConfig.Keys.FeatureTransfer, 0)].name();
                            break;
                    }
                    // The result looks like
                    // callsUrl/transfer?transferType=BLIND_TRANSFER&destination=1234, with the
                    // destination query-encoded by the builder.
                    builder.appendQueryParameter("transferType", type);
                    builder.appendQueryParameter("destination", transferTo);
                    requestUri = builder.build();
                }
                // Without a base URL the in-progress flag is cleared and broadcast again, and the
                // callback is not called.
                if (requestUri == null) {
                    if (appContext instanceof MainFragmentActivity) {
                        ((MainFragmentActivity) appContext).setTransferInProgress(false);
                    }
                    transferInProgress = false;
                    notifyTransferState();
                    return;
                }
                String uri = requestUri.toString();

                // POST with an empty JSON body; both the success and the error listener wrap the
                // same failureHandler.
                HeadersJsonObjectRequest jsonRequest = new HeadersJsonObjectRequest(Request.Method.POST, uri, new JSONObject(),
                        new CallTransferResponseListener(failureHandler),
                        new FieldErrorListener(failureHandler));

                // The request is only queued here; its outcome arrives later on the listeners.
                EvrizoApplication.Companion.getInstance().getVolleyManager().requestQueue.add(jsonRequest);

            } else if (MobileConfig.getInstance().getString(MobileConfig.Keys.TransferPrefix, "").length() != 0) {

                final EvrizoCallsManager callsManager = EvrizoCallsManager.getInstance();
                // With phone permissions granted, the number is dialed at once, any pending
                // transfer stored on the calls manager is cleared, and the callback gets a DTMF
                // result in the same call.
                if (PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().phonePermissions)) {
                    DialHelper.dial(appContext, transferTo, transferType);
                    callsManager.transferType = null;
                    callsManager.dialNumber = null;
                    callback.onTransferResult(Transport.DTMF, transferType);
                } else {
                    // remember the transfer until the permissions are granted
                    callsManager.transferType = transferType;
                    callsManager.dialNumber = transferTo;
                    callsManager.transferHandler = callback;
                    // Destination, type and callback are stored on the shared calls manager and
                    // tagged as a pending transfer before permission is requested.
                    callsManager.pendingOperation = EvrizoCallsManager.CALL_OPERATION.TRANSFER_CALL;
                    callsManager.getCallLauncher(appContext).requestPermission();
                }

            }
        }

    }

    /**
     * A VoIP call qualifies first. With several calls, only the current call is checked: it must
     * be Connected or Resuming, and no call may be blind-transferring. A single call may also be
     * on hold in any of the hold states. Failing that, an off-hook cellular call qualifies when a
     * transfer route is configured.
     */
    public static boolean canTransfer2() {

        List<Call> sortedCalls = VoipCallsController.getInstance().getSortedCalls();

        Call activeCall = null;

        if (!sortedCalls.isEmpty()) {

            if (sortedCalls.size() > 1) {

                activeCall = VoipCallsController.getInstance().currentCall;

                if ((activeCall != null) && activeCall.canTransfer()
                        && !activeCall.isConference()
                        && VoipCallsController.getInstance().isCallInAnyState(activeCall,
                        Call.CallStates.Connected, Call.CallStates.Resuming)
                        && VoipCallsController.getInstance().findCallInState(Call.CallStates.BlindTransferring) == null) {
                    return true;
                }

            } else {

                activeCall = sortedCalls.get(0);

                if ((activeCall != null) && activeCall.canTransfer()
                        && !activeCall.isConference()
                        && VoipCallsController.getInstance().isCallInAnyState(activeCall,
                        Call.CallStates.Connected, Call.CallStates.OnHold,
                        Call.CallStates.Holding, Call.CallStates.Resuming, Call.CallStates.RemoteHold)) {
                    return true;
                }

            }
        }

        Logger2.log(Log.DEBUG, "CallTransferManager", "canTransfer()");
        if (TelephonyMonitor.TelephonyState.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK) {
            // Defaults to true, so the result counts as a managed call whenever TelecomManager,
            // the account check or READ_PHONE_STATE is unavailable.
            boolean isInManagedCall = true;

            TelecomManager telecomManager = EvrizoApplication.Companion.getInstance().getSystemService(TelecomManager.class);
            boolean hasPermission = SelfManagedTelecomConnectionServiceImpl.isEnabled(EvrizoApplication.Companion.getInstance());

            if (telecomManager != null && hasPermission
                    && EvrizoApplication.Companion.getInstance().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    isInManagedCall = telecomManager.isInManagedCall();
                } catch (Exception e) {
                    Logger2.error("CallTransferManager", "Exception in isInManagedCall: " + e.getMessage());
                    // A failing query is also treated as a managed call.
                    isInManagedCall = true;
                }
            }

            Logger2.log(Log.DEBUG, "CallTransferManager", "isInManagedCall -> " + isInManagedCall);

            // Groups as isInManagedCall && ((HTTP flag && (Wi-Fi || fast cellular)) || prefix
            // non-empty), so a configured prefix is enough without any network check.
            if (isInManagedCall && (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureHTTPTransfer, false)
                    && (AppUtils.isWifiConnected(EvrizoApplication.Companion.getInstance())
                    || AppUtils.isCellularHighSpeed(EvrizoApplication.Companion.getInstance()))
                    || MobileConfig.getInstance().getString(MobileConfig.Keys.TransferPrefix, "").length() != 0)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks configuration only, ignoring network and call state, unlike canTransfer2.
     */
    public static boolean isTransferAvailable() {
        return (!TextUtils.isEmpty(MobileConfig.getInstance().getString(MobileConfig.Keys.TransferPrefix, ""))
                || MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureHTTPTransfer, false));
    }

    public static void showTransferOptions(AppCompatActivity activity, String number, String callId, TransferCallback transferHandler) {
        // An empty number or a transfer already in progress makes this a no-op.
        if (TextUtils.isEmpty(number) || transferInProgress) {
            return;
        }

        // The stored ordinal defaults to ASK; a stored value outside the enum's range throws.
        MobileConfig.TransferBehaviour transferBehaviour = MobileConfig.TransferBehaviour.values()[
                MobileConfig.getInstance().getInt(MobileConfig.Keys.UserSelectedTransfer,
                        MobileConfig.TransferBehaviour.ASK.ordinal())];

        if (transferBehaviour == MobileConfig.TransferBehaviour.ALWAYS_ATTENDED_TRANSFER) {
            transferCall(activity, number, MobileConfig.TransferTypes.ATTENDED_TRANSFER, transferHandler);
        } else if (transferBehaviour == MobileConfig.TransferBehaviour.ALWAYS_BLIND_TRANSFER) {
            transferCall(activity, number, MobileConfig.TransferTypes.BLIND_TRANSFER, transferHandler);
        } else if (transferBehaviour == MobileConfig.TransferBehaviour.ASK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.select_transfer_type);
            // Positive button means blind transfer and negative button means attended transfer.
            builder.setPositiveButton(R.string.transfer_type_blind, new BlindTransferListener(activity, number, callId, transferHandler));
            AttendedTransferListener attendedListener = new AttendedTransferListener(activity, number, callId, transferHandler);
            // the attended option is set directly on the dialog parameters
            builder.setNegativeButton(R.string.transfer_type_attended, attendedListener);
            builder.setMessage(R.string.select_transfer_type_info);
            builder.show();
        }
    }

    public static void showBlindTransferDialog(final String transferTo, String transferToName, Context appContext) {
        Logger2.log(Log.DEBUG, "CallTransferManager", "showVoipBlindTransferDialog : " + transferTo + " , " + transferToName);

        // The current call is captured when the dialog is built, not when the button is pressed.
        final Call activeCall = VoipCallsController.getInstance().currentCall;

        AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
        builder.setPositiveButton(R.string.transfer, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With an empty target or no current call, pressing the button only closes the
                // dialog.
                if (!TextUtils.isEmpty(transferTo) && (activeCall != null)) {
                    activeCall.transferTo(transferTo);
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(com.evrizo.mobile.android.tele2.R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setMessage(R.string.transfer_confirmation_message);
        // Kept in a static field so code elsewhere can reach the open dialog.
        transferDialog = builder.show();
    }

    @SuppressWarnings("WeakerAccess")
    public static void notifyTransferState() {
        if (transferListeners != null) {
            for (TransferStateListener listener : transferListeners) {
                if (transferInProgress) {
                    listener.onHttpTransferMode();
                } else {
                    listener.onDtmfTransferMode();
                }
            }
        }
    }

    public interface TransferCallback {

        void onTransferRequested(String number);

        /**
         * The dial route reports Transport.DTMF directly; the HTTP route reports through the
         * request listeners.
         */
        void onTransferResult(Transport transport, MobileConfig.TransferTypes transferType);

    }

    public interface TransferStateListener {
        void onHttpTransferMode();

        void onDtmfTransferMode();
    }


    public enum Transport {
        HTTP, DTMF
    }
}
