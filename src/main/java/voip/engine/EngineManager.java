/*
 * Wraps the app's VoIP engine. The constructor gets the engine from EngineFactory, forces
 * certificate validation, the CA store path and a user-agent header, applies the saved network
 * policy and API access values, and registers a listener that adds or removes two sign-in
 * warnings. A token fetch from fetchFirebaseToken ends in TokenFetchListener, which calls
 * startEngine to attach VoipCallsController to the call service. showCallNotification and
 * refreshCallState turn call states into text and notifications, and settings are read from and
 * written to MobileConfig.
 */
package voip.engine;

import app.dispatch.DispatchCallback;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.FirebaseApp;

import com.google.firebase.messaging.FirebaseMessaging;
import com.evrizo.engine.sdk.Call;
import com.evrizo.engine.sdk.Configuration;
import com.evrizo.engine.sdk.Engine;
import com.evrizo.engine.sdk.EngineFactory;
import com.evrizo.engine.sdk.EngineListener;
import com.evrizo.engine.sdk.NetworkService;
import com.evrizo.engine.sdk.telecom.impl.SelfManagedTelecomConnectionServiceImpl;
import com.evrizo.mobile.android.FileEngineLogger;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.NotificationHandler;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.VoipCallsController;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.CallScreen;
import com.evrizo.mobile.android.voip.VoipForegroundService;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import logging.Logger2;


import app.network3.VolleyManager;

import voip.settings.VoipSettingsClient;
import voip.settings.VoipSettingsRequest;

import api.DefaultRequestConfig;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;


import io.reactivex.rxjava3.core.Observable;

public final class EngineManager {
    /**
     * The constructor passes this same instance to registerEngineListener; it adds or removes the
     * WARNING_701 and WARNING_702 alerts as sign-in state changes.
     */
    public final EngineListener doNotReplace;
    /**
     * Stays empty unless the package lookup in the constructor finds a non-empty version name.
     */
    public String appVersion;
    public final Context context;
    public final Engine engine;
    /**
     * Starts null and is created lazily by getCallScreen, so read it through that getter.
     */
    public CallScreen callScreen;

    public EngineManager(EvrizoApplication evrizoApplication) {
        this.callScreen = null;
        this.doNotReplace = new EngineListener() {
            @Override
            public final void onSignedIn() {
                // A successful sign-in clears both warnings, so alerts left from an earlier
                // failure go away.
                EvrizoAlertsManager.getInstance().removeAlert(EvrizoAlertsManager.ALERTS.WARNING_702.name());
                EvrizoAlertsManager.getInstance().removeAlert(EvrizoAlertsManager.ALERTS.WARNING_701.name());
            }

            @Override
            public final void onSignedOut(EngineListener.SigningOutReason signingOutReason) {
                // Removes VoipCallsController from the call service, undoing the three
                // registrations made in startEngine.
                if (engine.getCallService() != null) {
                    engine.getCallService().unregisterCallServiceListener(VoipCallsController.getInstance());
                    engine.getCallService().unRegisterCallStateListener(VoipCallsController.getInstance());
                    engine.getCallService().removeCallsInterceptor(VoipCallsController.getInstance());
                }

                // Only an expired password or a disabled user raises an alert; any other reason
                // just detaches the listeners.
                switch (signingOutReason) {
                    case SignoutReasonPasswordExpired: {
                        EvrizoAlertsManager.getInstance().addAlert(EvrizoAlertsManager.ALERTS.WARNING_702.name(), context.getString(R.string.http_warning_702), false);
                        return;
                    }
                    case SignoutReasonUserDisabled: {
                        EvrizoAlertsManager.getInstance().addAlert(EvrizoAlertsManager.ALERTS.WARNING_701.name(), context.getString(R.string.http_warning_701), false);
                        return;
                    }
                    default:
                        return;
                }
            }

            @Override
            public final void onSigningIn() {
                // Only the 702 alert is cleared when a new attempt begins; the 701 alert stays
                // until sign-in succeeds.
                EvrizoAlertsManager.getInstance().removeAlert(EvrizoAlertsManager.ALERTS.WARNING_702.name());
            }

            @Override
            public final void onSigningOut(EngineListener.SigningOutReason signingOutReason) {}

            @Override
            public final void onSigningInFailed(EngineListener.SigningInFailureCode signingInFailureCode) {
                // Cases are SigningInFailureCode ordinals
                switch (signingInFailureCode.ordinal()) {
                    // Ordinal 4 raises the same 702 alert as an expired-password sign-out, and
                    // ordinal 3 the same 701 alert as a disabled-user sign-out.
                    case 4: {
                        EvrizoAlertsManager.getInstance().addAlert(EvrizoAlertsManager.ALERTS.WARNING_702.name(), context.getString(R.string.http_warning_702), false);
                        return;
                    }
                    case 3: {
                        EvrizoAlertsManager.getInstance().addAlert(EvrizoAlertsManager.ALERTS.WARNING_701.name(), context.getString(R.string.http_warning_701), false);
                        return;
                    }
                    default:
                        return;
                }
            }
        };
        this.context = evrizoApplication;
        Logger2.log(Log.DEBUG, "EngineManager", "hasinstance: " + EngineFactory.hasInstance(evrizoApplication));
        // Fetched once with the application context; every method here works on this engine.
        this.engine = EngineFactory.getInstance(evrizoApplication.getApplicationContext());
        this.appVersion = "";
        try {
            // getLongVersionCode needs API 28. For name "N" and code C, appVersion becomes "N.C".
            // An empty name or a missing package leaves it "".
            String versionName = evrizoApplication.getPackageManager().getPackageInfo("com.evrizo.mobile.android.tele2", PackageManager.GET_META_DATA).versionName;
            long longVersionCode = evrizoApplication.getPackageManager().getPackageInfo("com.evrizo.mobile.android.tele2", 0).getLongVersionCode();
            if (!TextUtils.isEmpty(versionName)) {
                this.appVersion = versionName + "." + longVersionCode;
            }
        } catch (Exception ex) {
        }
        // For appVersion 5.1.42 the header contains /Android/5.1.42 (Engine followed by the API
        // version, the Android release and the device model; an empty appVersion gives Android/
        // (Engine.
        String agentString = "Example Phone/Android/" + this.appVersion + " (Engine " + this.engine.getVersion().GetApiVersion() + "; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
        final Configuration configuration = this.engine.getConfiguration();
        // Each setting is written only when it differs from the current value, so a configuration
        // that already matches gets no writes.
        if (!configuration.getValidateCertificates()) {
            configuration.setValidateCertificates(true);
        }
        if (!TextUtils.equals(configuration.getCertificateStorePath(), "/etc/security/cacerts")) {
            configuration.setCertificateStorePath("/etc/security/cacerts");
        }
        if (!TextUtils.equals(configuration.getUserAgentHeader(), agentString)) {
            configuration.setUserAgentHeader(agentString);
        }
        // Token auto-generation is switched on before any token fetch.
        final FirebaseMessaging instance = FirebaseMessaging.getInstance();
        instance.setAutoInitEnabled(true);
        configuration.setIncomingCallsLimit(2);
        // The Firebase project id becomes the push notification type; when it is null the engine's
        // value is left as it is.
        String projectId = FirebaseApp.getInstance().getOptions().getProjectId();
        if (projectId != null) {
            Logger2.info("EngineManager", "Setting projectId PushNotificationType in engine: " + projectId);
            this.engine.getConfiguration().setPushNotificationType(projectId);
        }
        // Restores the saved policy, defaulting to WifiAndMobile. setNetworkPolicy writes it back
        // to MobileConfig and pushes it to the network service only if the engine is already
        // started.
        setNetworkPolicy(NetworkService.NetworkPolicy.fromInt(MobileConfig.getInstance().getInt(MobileConfig.Keys.NetworkPolicy, NetworkService.NetworkPolicy.WifiAndMobile.getValue())));
        // Any stored value that is missing is passed as an empty string.
        this.engine.setApiAccessStrategy(MobileConfig.getInstance().getString(MobileConfig.Keys.ServerAddress, ""), MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, ""), MobileConfig.getInstance().getString(MobileConfig.Keys.UserDomain, ""), MobileConfig.getInstance().getString(MobileConfig.Keys.UserName, ""));
        this.engine.registerEngineListener(this.doNotReplace);
        // Automatic suspend and resume of engine logging is turned off; resumeLogging resumes it
        // explicitly when file logging is enabled.
        this.engine.setAutoSuspendResumeLogging(false);
        this.engine.setCallsNotificationChannelId("evrizo_app_voip_calls_notifications");
        // Installs a DispatchCallback that holds this manager and the application as the calls
        // controller's broadcaster, replacing any earlier one.
        VoipCallsController.getInstance().broadcaster = new DispatchCallback(this, 20, evrizoApplication, false);
    }

    public static void refreshCallState(EngineManager engineManager, String s) {
        Logger2.log(Log.DEBUG, "EngineManager", "refreshCallState for " + s);
        final Call callByUniqueId = VoipCallsController.getCallByUniqueId(s);

        // Acts only when the id resolves to a call that is also the call screen's active call; any
        // other call is ignored.
        if (callByUniqueId != null) {
            final CallScreen callScreen = engineManager.getCallScreen();
            Call activeCall = callScreen.activeCall;
            if (activeCall != null && TextUtils.equals(activeCall.getUniqueId(), callByUniqueId.getUniqueId())) {
                // resetState runs only when a media session exists as well; the notification is
                // reposted either way.
                if (callScreen.activeCall != null && callScreen.mediaSession != null) {
                    callScreen.resetState();
                }
                engineManager.showCallNotification(callByUniqueId);
            }
        }
    }

    /**
     * Builds a two-stage stream. FcmTokenSource emits at most one prefixed token, and flatMap
     * turns it into a VoipSettingsRequest with the activate flag and the engine's SIP instance id,
     * run on the io scheduler with results delivered on the Android main thread. If the token
     * fetch fails nothing is emitted, so no request is made and the stream just completes.
     */
    public static Observable loginObservable(final boolean activate) {
        return new ObservableCreate(new FcmTokenSource()).flatMap(new Function() {
            @Override
            public final Object apply(final Object o) throws Throwable {
                MobileConfig.getInstance().getString(MobileConfig.Keys.UserName, "");
                MobileConfig.getInstance().getString(MobileConfig.Keys.UserDomain, "");
                MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, "");
                MobileConfig.getInstance().getString(MobileConfig.Keys.ServerAddress, "");
                return new ObservableCreate(new VoipSettingsRequest(new VoipSettingsClient(new DefaultRequestConfig(), VolleyManager.getInstance(EvrizoApplication.MainThread.getInstance2()).createRequestQueue()), (String) o, activate, EvrizoApplication.MainThread.getInstance2().getEngineManager().engine.getConfiguration().getSipInstanceId())).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        });
    }

    /**
     * True only when the VoipDisabled key is stored and holds false; an absent key gives false.
     * TokenFetchListener needs true here before it logs in.
     */
    public static boolean isVoipDisabled() {
        return MobileConfig.getInstance().hasKey(MobileConfig.Keys.VoipDisabled) && !MobileConfig.getInstance().getBoolean(MobileConfig.Keys.VoipDisabled, false);
    }

    public static boolean isSelfManagedConnectionService() {
        final MobileConfig instance = MobileConfig.getInstance();
        final MobileConfig.Keys selfManagedConnectionService = MobileConfig.Keys.SelfManagedConnectionService;
        // The default is true on devices with telephony and false when the phone type is NONE; a
        // stored SelfManagedConnectionService value takes precedence over it.
        final boolean noTelephony = ((TelephonyManager) EvrizoApplication.MainThread.getInstance2().getSystemService("phone")).getPhoneType() == TelephonyManager.PHONE_TYPE_NONE;
        return instance.getBoolean(selfManagedConnectionService, !noTelephony);
    }

    /**
     * Starts a token fetch only when a user name is stored and no call is in progress; otherwise
     * it does nothing and completionCallback is never called. A null or logged-out engine counts
     * as having no calls.
     */
    public final void fetchFirebaseToken(final CompletionCallback completionCallback) {
        Logger2.info("EngineManager", "magic");
        final Engine engine = this.engine;
        final boolean hasActiveCalls = engine != null && engine.isLoggedIn() && !engine.getCallService().getCalls().isEmpty();
        final MobileConfig instance = MobileConfig.getInstance();
        if (instance.hasKey(MobileConfig.Keys.UserName) && !hasActiveCalls) {
            Logger2.log(Log.DEBUG, "EngineManager", "fetching FirebaseMessaging token");
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenFetchListener(this, completionCallback));
        }
    }

    public final String getCallStateText(final Call call) {
        final Call.CallStates callState = call.getCallState();
        String string;
        // Cases are CallStates ordinals
        switch (callState.ordinal()) {
            // Ordinals 0 and 11 depend on the call's direction, and 12 and 13 share the
            // disconnected text. Any unlisted ordinal yields an empty string, which reaches the
            // notification unchanged.
            case 17: {
                string = this.context.getString(R.string.transferring);
                break;
            }
            case 1: {
                string = this.context.getResources().getString(R.string.calling);
                break;
            }
            case 7: {
                string = this.context.getResources().getString(R.string.connected);
                break;
            }
            case 13:
            case 12: {
                string = this.context.getResources().getString(R.string.disconnected);
                break;
            }
            case 8: {
                string = this.context.getResources().getString(R.string.on_hold);
                break;
            }
            case 11:
            case 0: {
                if (call.isIncoming()) {
                    string = this.context.getResources().getString(R.string.incoming_call);
                }
                else {
                    string = this.context.getResources().getString(R.string.calling);
                }
                break;
            }
            case 3: {
                string = this.context.getResources().getString(R.string.incoming_call);
                break;
            }
            default: {
                string = "";
                break;
            }
        }
        return string;
    }

    /**
     * Creates one CallScreen on first use and returns that same one afterwards.
     */
    public final CallScreen getCallScreen() {
        if (this.callScreen == null) {
            this.callScreen = new CallScreen();
        }
        return this.callScreen;
    }

    /**
     * While logged in, self-managed mode needs both the telecom service to be enabled and the
     * config choice; when logged out, the config choice alone decides.
     */
    public final boolean isSelfManagedActive() {
        final Engine engine = this.engine;

        if (engine != null && engine.isLoggedIn()) {
            return SelfManagedTelecomConnectionServiceImpl.isEnabled(EvrizoApplication.MainThread.getInstance2()) && isSelfManagedConnectionService();
        }
        return isSelfManagedConnectionService();
    }

    public final void resumeLogging() {
        // Engine logging resumes only when file logging is on and the call service exists.
        if (FileEngineLogger.getInstance().enabled) {
            final Engine engine = this.engine;
            if (engine.getCallService() != null) {
                engine.resumeLogging();
            }
        }
    }

    public final void setNetworkPolicy(final NetworkService.NetworkPolicy networkPolicy) {
        final Engine engine = this.engine;
        if (engine != null && engine.isStarted()) {
            engine.getNetworkService().setNetworkPolicy(networkPolicy);
        }
        // The value is saved even when the engine is not started, and the constructor reads it
        // back from MobileConfig on the next start.
        MobileConfig.getInstance().putInt(MobileConfig.Keys.NetworkPolicy, networkPolicy.getValue());
    }

    /**
     * A null call does nothing. An incoming call that is still pre-connect gets a notification
     * under the fixed id 123882, and reposting under that id replaces it. Every other call starts
     * VoipForegroundService with the call id and the state text.
     */
    public final void showCallNotification(final Call call) {
        if (call != null) {
            final String callStateText = this.getCallStateText(call);
            if (call.isIncoming()) {
                if (VoipCallsController.isCallPreConnect(call)) {
                    final Notification voipCallNotification = NotificationHandler.getVoipCallNotification(callStateText, call.getUniqueId());
                    ((NotificationManager) EvrizoApplication.MainThread.getInstance2().getSystemService("notification")).notify(123882, voipCallNotification);
                    return;
                }
            }
            final Context context = this.context;
            final Intent intent = new Intent(context, VoipForegroundService.class);
            intent.putExtra("callId", call.getUniqueId());
            intent.putExtra("callState", callStateText);
            intent.setAction("com.evrizo.mobile.android.voip.startforeground");
            StringBuilder sb = new StringBuilder();
            sb.append("voipNotification : ");
            sb.append(call.getUniqueId());
            sb.append(" , ");
            sb.append(call.getCallState());
            Logger2.log(Log.DEBUG, "EngineManager", sb.toString());
            sb = new StringBuilder();
            sb.append("startVoipForegroundService : ");
            sb.append(intent.getAction());
            Logger2.log(Log.DEBUG, "EngineManager", sb.toString());
            // startForegroundService needs API 26, and the started service must then call
            // startForeground.
            context.startForegroundService(intent);
        }
    }

    /**
     * Starts the engine if needed, then attaches VoipCallsController as call listener, state
     * listener and interceptor on every call of this method. The self-managed mode is switched
     * only while the call list is empty, so a live call never changes mode.
     */
    public final void startEngine() {
        final Engine engine = this.engine;
        if (!engine.isStarted()) {
            engine.start();
        }
        if (engine.getCallService() != null) {
            engine.getCallService().registerCallServiceListener(VoipCallsController.getInstance());
            engine.getCallService().registerCallStateListener(VoipCallsController.getInstance());
            engine.getCallService().addCallsInterceptor(VoipCallsController.getInstance());
            if (engine.getCallService().getCalls().isEmpty()) {
                final boolean selfManagedConnectionService = isSelfManagedConnectionService();
                if (engine.isUseSelfManagedConnectionService() != selfManagedConnectionService) {
                    engine.useSelfManagedConnectionService(isSelfManagedConnectionService());
                }
            }
        }
    }

    /**
     * Passed to fetchFirebaseToken; TokenFetchListener calls it after starting the engine and
     * logging in or out.
     */
    public interface CompletionCallback {
        void onComplete();
    }
}
