// Stand-in for the native VoIP engine libenginesdk.so, which can't run here: a Robolectric shadow of enginesdkJNI keeping the engine's state in memory (no device, network or media).
package enginestub;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.evrizo.engine.ApiAccessStrategy;
import com.evrizo.engine.Call;
import com.evrizo.engine.CallConferenceListener;
import com.evrizo.engine.CallConferenceRequest;
import com.evrizo.engine.CallDtmfToneListener;
import com.evrizo.engine.CallLifecycleListener;
import com.evrizo.engine.CallParties;
import com.evrizo.engine.CallParty;
import com.evrizo.engine.CallService;
import com.evrizo.engine.CallStateListener;
import com.evrizo.engine.Configuration;
import com.evrizo.engine.DeviceActivationInfo;
import com.evrizo.engine.Engine;
import com.evrizo.engine.EngineListener;
import com.evrizo.engine.Executor;
import com.evrizo.engine.ICall;
import com.evrizo.engine.LoggerListener;
import com.evrizo.engine.NetworkPolicy;
import com.evrizo.engine.NetworkService;
import com.evrizo.engine.PersistenceStrategy;
import com.evrizo.engine.SigningInFailure;
import com.evrizo.engine.SignoutReason;
import com.evrizo.engine.TransferStatus;
import com.evrizo.engine.Version;
import com.evrizo.engine.enginesdkJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Answers the natives of enginesdkJNI that the engine's Java layer reaches and calls back through
 * the SwigDirector_* methods, as the library would. Native objects are kept by made-up addresses.
 * Settings go through the registered PersistenceStrategy. Callbacks run as tasks posted through
 * the registered Executor, in order; a request is checked against the call's state when its task
 * runs. The far end of an outgoing call answers it; an incoming call is the one reported by a push.
 * Natives not implemented here keep Robolectric's default (they do nothing and return 0/null/false).
 */
@Implements(enginesdkJNI.class)
public class ShadowEnginesdkJNI {

    private static final long ENGINE = 1;
    private static final long CONFIGURATION = 2;
    private static final long CALL_SERVICE = 3;
    private static final long NETWORK_SERVICE = 4;
    private static final long CONFERENCE_SERVICE = 5;
    private static final long DEVICE_ACTIVATION_SERVICE = 6;
    private static final long VERSION = 7;
    private static final String VERSION_NAME = "1.0-standin";
    private static final String[] ACTIVATION_FIELDS = {"ticket", "baseUrl", "domain", "userId"};

    private static long nextAddress = 100;
    private static final Map<Long, java.lang.Runnable> tasks = new HashMap<>();
    private static final Map<Long, String[]> activationInfos = new HashMap<>();
    private static final Map<Long, EngineCall> calls = new LinkedHashMap<>();
    private static final Map<Long, List<String[]>> partyLists = new HashMap<>();
    private static final Map<Long, String[]> parties = new HashMap<>();

    private static Executor executor;
    private static PersistenceStrategy persistence;
    private static EngineListener engineListener;
    private static LoggerListener loggerListener;
    private static CallLifecycleListener lifecycleListener;
    private static CallStateListener stateListener;
    private static CallConferenceListener conferenceListener;
    private static CallDtmfToneListener dtmfListener;
    private static boolean started;
    private static boolean loggedIn;
    private static boolean loggingSuspended;
    private static int networkPolicy = NetworkPolicy.NetworkPolicyWifiAndMobile.swigValue();
    /** The API access (server, ticket) the app last handed the engine; null until it does. */
    public static ApiAccessStrategy apiAccess;

    /**
     * A call: its parties are {participant id, remote party id, display name, display number}.
     */
    private static final class EngineCall {
        final long address = nextAddress++;
        final String uniqueId = UUID.randomUUID().toString();
        final String callId;
        final boolean incoming;
        final String[] remoteParty;
        final List<String[]> parties = new ArrayList<>();
        ICall.CallState state = ICall.CallState.Connecting;
        boolean muted;
        boolean recording;
        boolean conference;
        long connectedAt;
        long startTime;

        EngineCall(String callId, boolean incoming, String remotePartyId, String displayName, String displayNumber) {
            this.callId = callId;
            this.incoming = incoming;
            remoteParty = new String[]{remotePartyId, remotePartyId, displayName, displayNumber};
            parties.add(remoteParty);
        }
    }

    /**
     * Replaces the static block, which would load the library and exit the process without it.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    // ---- dispatch, logging, settings

    private static void post(java.lang.Runnable task) {
        if (executor == null) {
            new Handler(Looper.getMainLooper()).post(task);
            return;
        }
        long address = nextAddress++;
        tasks.put(address, task);
        enginesdkJNI.SwigDirector_Executor_post(executor, address);
    }

    @Implementation
    protected static void Runnable_run(long address, com.evrizo.engine.Runnable runnable) {
        java.lang.Runnable task = tasks.remove(address);
        if (task != null) task.run();
    }

    private static void log(String message) {
        if (loggerListener != null && !loggingSuspended) {
            String time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date());
            enginesdkJNI.SwigDirector_LoggerListener_onLogMessage(loggerListener, LoggerListener.Severity.Info.swigValue(),
                    "Engine", time, Thread.currentThread().getId(), message, 0);
        }
    }

    private static String read(String key) {
        if (persistence != null && enginesdkJNI.SwigDirector_PersistenceStrategy_hasValueForKey(persistence, key)) {
            return enginesdkJNI.SwigDirector_PersistenceStrategy_readStringValue(persistence, key);
        }
        return null;
    }

    private static void write(String key, String value) {
        if (persistence != null) enginesdkJNI.SwigDirector_PersistenceStrategy_writeStringValue(persistence, key, value);
    }

    // ---- engine

    @Implementation protected static long Engine_getInstance() { return ENGINE; }
    @Implementation protected static void Engine_setExecutor(long address, Executor executor) { ShadowEnginesdkJNI.executor = executor; }
    @Implementation protected static void Engine_setPersistenceStrategy(long address, Engine engine, long strategyAddress, PersistenceStrategy strategy) { persistence = strategy; }
    @Implementation protected static void Engine_setLoggerListener(long address, Engine engine, long listenerAddress, LoggerListener listener) { loggerListener = listener; }
    @Implementation protected static void Engine_setApiAccessStrategy(long address, Engine engine, long strategyAddress, ApiAccessStrategy strategy) { apiAccess = strategy; }
    @Implementation protected static void Engine_setEngineListener(long address, Engine engine, long listenerAddress, EngineListener listener) { engineListener = listener; }

    @Implementation
    protected static void Engine_start(long address, Engine engine) {
        started = true;
        log("engine started, version " + VERSION_NAME);
    }

    /**
     * Stopping signs out first, which ends the calls.
     */
    @Implementation
    protected static void Engine_stop(long address, Engine engine) {
        Engine_logout(address, engine);
        started = false;
        log("engine stopped");
    }

    @Implementation protected static boolean Engine_isStarted(long address, Engine engine) { return started; }
    @Implementation protected static boolean Engine_isLoggedIn(long address, Engine engine) { return loggedIn; }

    /**
     * Needs a started engine. Signing in succeeds when user id, domain and ticket are all given.
     */
    @Implementation
    protected static void Engine_login(long address, Engine engine, long infoAddress, DeviceActivationInfo info) {
        String[] values = activationInfos.get(infoAddress);
        final String[] fields = values == null ? new String[4] : values.clone();
        post(() -> {
            if (!started || loggedIn) return;
            log("signing in " + fields[3] + "@" + fields[2]);
            if (engineListener != null) enginesdkJNI.SwigDirector_EngineListener_onSigningIn(engineListener);
            if (TextUtils.isEmpty(fields[0]) || TextUtils.isEmpty(fields[2]) || TextUtils.isEmpty(fields[3])) {
                log("signing in failed: incomplete activation info");
                if (engineListener != null) {
                    enginesdkJNI.SwigDirector_EngineListener_onSigningInFailed(engineListener, SigningInFailure.SigningInFailureAuthenticationFailed.swigValue());
                }
                return;
            }
            loggedIn = true;
            // Kept for the next start's automatic sign-in; the registration made the SIP instance id.
            for (int i = 0; i < 4; i++) write("config/activation/" + ACTIVATION_FIELDS[i], fields[i]);
            Configuration_getSipInstanceId(CONFIGURATION, null);
            log("signed in");
            if (engineListener != null) enginesdkJNI.SwigDirector_EngineListener_onSignedIn(engineListener);
        });
    }

    /**
     * Signing out ends every call.
     */
    @Implementation
    protected static void Engine_logout(long address, Engine engine) {
        post(() -> {
            if (!loggedIn) return;
            int reason = SignoutReason.SignoutReasonUnknown.swigValue();
            if (engineListener != null) enginesdkJNI.SwigDirector_EngineListener_onSigningOut(engineListener, reason);
            for (EngineCall call : new ArrayList<>(calls.values())) {
                terminate(call, ICall.CallState.Disconnecting);
            }
            loggedIn = false;
            log("signed out");
            if (engineListener != null) enginesdkJNI.SwigDirector_EngineListener_onSignedOut(engineListener, reason);
        });
    }

    @Implementation
    protected static void Engine_suspendLogging(long address, Engine engine) {
        log("logging suspended");
        loggingSuspended = true;
    }

    @Implementation
    protected static void Engine_resumeLogging(long address, Engine engine) {
        loggingSuspended = false;
        log("logging resumed");
    }

    @Implementation protected static long Engine_getConfiguration(long address, Engine engine) { return CONFIGURATION; }
    @Implementation protected static long Engine_getCallService(long address, Engine engine) { return CALL_SERVICE; }
    @Implementation protected static long Engine_getNetworkService(long address, Engine engine) { return NETWORK_SERVICE; }
    @Implementation protected static long Engine_getConferenceService(long address, Engine engine) { return CONFERENCE_SERVICE; }
    @Implementation protected static long Engine_getDeviceActivationService(long address, Engine engine) { return DEVICE_ACTIVATION_SERVICE; }
    @Implementation protected static long Engine_getVersion(long address, Engine engine) { return VERSION; }
    @Implementation protected static String Version_GetApiVersion(long address, Version version) { return VERSION_NAME; }

    // ---- configuration, kept through the persistence strategy

    @Implementation protected static String Configuration_getCertificateStorePath(long address, Configuration configuration) { return read("config/certificateStorePath"); }
    @Implementation protected static void Configuration_setCertificateStorePath(long address, Configuration configuration, String value) { write("config/certificateStorePath", value); }
    @Implementation protected static String Configuration_getPushNotificationType(long address, Configuration configuration) { return read("config/pushNotificationType"); }
    @Implementation protected static void Configuration_setPushNotificationType(long address, Configuration configuration, String value) { write("config/pushNotificationType", value); }
    @Implementation protected static String Configuration_getPushNotificationUri(long address, Configuration configuration) { return read("config/pushNotificationUri"); }
    @Implementation protected static void Configuration_setPushNotificationUri(long address, Configuration configuration, String value) { write("config/pushNotificationUri", value); }
    @Implementation protected static String Configuration_getUserAgentHeader(long address, Configuration configuration) { return read("config/userAgentHeader"); }
    @Implementation protected static void Configuration_setUserAgentHeader(long address, Configuration configuration, String value) { write("config/userAgentHeader", value); }
    @Implementation protected static boolean Configuration_getValidateCertificates(long address, Configuration configuration) { return Boolean.parseBoolean(read("config/validateCertificates")); }
    @Implementation protected static void Configuration_setValidateCertificates(long address, Configuration configuration, boolean value) { write("config/validateCertificates", String.valueOf(value)); }

    /**
     * 0 when never set, meaning no limit.
     */
    @Implementation
    protected static int Configuration_getIncomingCallsLimit(long address, Configuration configuration) {
        String value = read("config/incomingCallsLimit");
        return value == null ? 0 : Integer.parseInt(value);
    }

    @Implementation protected static void Configuration_setIncomingCallsLimit(long address, Configuration configuration, int value) { write("config/incomingCallsLimit", String.valueOf(value)); }

    /**
     * Made once and kept, as "server/instance".
     */
    @Implementation
    protected static String Configuration_getSipInstanceId(long address, Configuration configuration) {
        String instanceId = read("server/instance");
        if (instanceId == null) {
            instanceId = "urn:uuid:" + UUID.randomUUID();
            write("server/instance", instanceId);
        }
        return instanceId;
    }

    @Implementation protected static boolean Configuration_hasDeviceActivationInfo(long address, Configuration configuration) { return read("config/activation/userId") != null; }

    /**
     * A new copy each time, since the Java wrapper owns and frees it.
     */
    @Implementation
    protected static long Configuration_getDeviceActivationInfo(long address, Configuration configuration) {
        if (!Configuration_hasDeviceActivationInfo(address, configuration)) return 0;
        String[] values = new String[4];
        for (int i = 0; i < 4; i++) values[i] = read("config/activation/" + ACTIVATION_FIELDS[i]);
        long infoAddress = nextAddress++;
        activationInfos.put(infoAddress, values);
        return infoAddress;
    }

    @Implementation
    protected static void Configuration_setDeviceActivationInfo(long address, Configuration configuration, long infoAddress, DeviceActivationInfo info) {
        String[] values = activationInfos.get(infoAddress);
        for (int i = 0; i < 4; i++) write("config/activation/" + ACTIVATION_FIELDS[i], values == null ? null : values[i]);
    }

    // ---- device activation info objects

    @Implementation
    protected static long new_DeviceActivationInfo() {
        long address = nextAddress++;
        activationInfos.put(address, new String[4]);
        return address;
    }

    private static String getField(long address, int field) {
        String[] values = activationInfos.get(address);
        return values == null ? null : values[field];
    }

    private static void setField(long address, int field, String value) {
        String[] values = activationInfos.get(address);
        if (values != null) values[field] = value;
    }

    @Implementation protected static void DeviceActivationInfo_ticket_set(long address, DeviceActivationInfo info, String value) { setField(address, 0, value); }
    @Implementation protected static String DeviceActivationInfo_ticket_get(long address, DeviceActivationInfo info) { return getField(address, 0); }
    @Implementation protected static void DeviceActivationInfo_baseUrl_set(long address, DeviceActivationInfo info, String value) { setField(address, 1, value); }
    @Implementation protected static String DeviceActivationInfo_baseUrl_get(long address, DeviceActivationInfo info) { return getField(address, 1); }
    @Implementation protected static void DeviceActivationInfo_domain_set(long address, DeviceActivationInfo info, String value) { setField(address, 2, value); }
    @Implementation protected static String DeviceActivationInfo_domain_get(long address, DeviceActivationInfo info) { return getField(address, 2); }
    @Implementation protected static void DeviceActivationInfo_userId_set(long address, DeviceActivationInfo info, String value) { setField(address, 3, value); }
    @Implementation protected static String DeviceActivationInfo_userId_get(long address, DeviceActivationInfo info) { return getField(address, 3); }

    // ---- network

    @Implementation protected static int NetworkService_getNetworkPolicy(long address, NetworkService service) { return networkPolicy; }

    @Implementation
    protected static void NetworkService_setNetworkPolicy(long address, NetworkService service, int policy) {
        networkPolicy = policy;
        log("network policy " + NetworkPolicy.swigToEnum(policy));
    }

    // ---- call service

    @Implementation protected static void CallService_setCallLifecycleListener(long address, CallService service, long listenerAddress, CallLifecycleListener listener) { lifecycleListener = listener; }
    @Implementation protected static void CallService_setCallStateListener(long address, CallService service, long listenerAddress, CallStateListener listener) { stateListener = listener; }
    @Implementation protected static void CallService_setCallConferenceListener(long address, CallService service, long listenerAddress, CallConferenceListener listener) { conferenceListener = listener; }
    @Implementation protected static void CallService_setCallDtmfToneListener(long address, CallService service, long listenerAddress, CallDtmfToneListener listener) { dtmfListener = listener; }

    /**
     * Calls need a signed-in engine and a network policy other than None.
     */
    @Implementation protected static boolean CallService_isPlaceCallAllowed(long address, CallService service) { return loggedIn && networkPolicy != NetworkPolicy.NetworkPolicyNone.swigValue(); }
    @Implementation protected static long CallService_placeCall__SWIG_0(long address, CallService service, String remotePartyId, int callType) { return placeCall(remotePartyId); }
    @Implementation protected static long CallService_placeCall__SWIG_1(long address, CallService service, String remotePartyId) { return placeCall(remotePartyId); }

    /**
     * The call exists, and its creation is told, before this returns; then it goes Calling and
     * the far end answers.
     */
    private static long placeCall(String remotePartyId) {
        if (!CallService_isPlaceCallAllowed(CALL_SERVICE, null) || TextUtils.isEmpty(remotePartyId)) {
            log("place call to " + remotePartyId + " refused");
            return 0;
        }
        EngineCall call = new EngineCall(UUID.randomUUID().toString(), false, remotePartyId, remotePartyId, remotePartyId);
        calls.put(call.address, call);
        log("placing call " + call.uniqueId + " to " + remotePartyId);
        if (lifecycleListener != null) enginesdkJNI.SwigDirector_CallLifecycleListener_onCallCreated(lifecycleListener, call.address);
        onCall(call.address, c -> setState(c, ICall.CallState.Calling));
        onCall(call.address, c -> {
            if (c.state == ICall.CallState.Calling) connect(c);
        });
        return call.address;
    }

    /**
     * Arguments as the app passes them: call id, CTI call id, display name, display number,
     * remote party id and a timeout. Refused when the incoming calls limit is reached.
     */
    @Implementation
    protected static long CallService_reportPendingIncomingCall(long address, CallService service, String callId, String ctiCallId,
                                                               String displayName, String displayNumber, String remotePartyId, int timeout) {
        int limit = Configuration_getIncomingCallsLimit(CONFIGURATION, null);
        int incomingCalls = 0;
        for (EngineCall call : calls.values()) {
            if (call.incoming) incomingCalls++;
        }
        if (limit > 0 && incomingCalls >= limit) {
            log("incoming call " + callId + " refused, limit " + limit);
            return 0;
        }
        EngineCall call = new EngineCall(callId, true, remotePartyId, displayName, displayNumber);
        calls.put(call.address, call);
        log("incoming call " + call.uniqueId + " from " + remotePartyId);
        post(() -> {
            if (lifecycleListener != null) enginesdkJNI.SwigDirector_CallLifecycleListener_onCallCreated(lifecycleListener, call.address);
            setState(call, ICall.CallState.Ringing);
        });
        return call.address;
    }

    // ---- calls

    private static <T> T get(long address, Function<EngineCall, T> value, T otherwise) {
        EngineCall call = calls.get(address);
        return call == null ? otherwise : value.apply(call);
    }

    private static void onCall(long address, Consumer<EngineCall> action) {
        post(() -> {
            EngineCall call = calls.get(address);
            if (call != null) action.accept(call);
        });
    }

    private static void setState(EngineCall call, ICall.CallState state) {
        call.state = state;
        log("call " + call.uniqueId + " " + state);
        if (stateListener != null) enginesdkJNI.SwigDirector_CallStateListener_onCallStateChanged(stateListener, call.address, state.swigValue());
    }

    private static void capabilitiesChanged(EngineCall call) {
        if (stateListener != null) enginesdkJNI.SwigDirector_CallStateListener_onCallCapabilitiesChanged(stateListener, call.address);
    }

    private static void connect(EngineCall call) {
        call.connectedAt = SystemClock.elapsedRealtime();
        call.startTime = System.currentTimeMillis() / 1000;
        setState(call, ICall.CallState.Connected);
    }

    /**
     * The call is told Terminated and ended while it still answers; then it is gone.
     */
    private static void terminate(EngineCall call, ICall.CallState ending) {
        setState(call, ending);
        setState(call, ICall.CallState.Terminated);
        if (lifecycleListener != null) enginesdkJNI.SwigDirector_CallLifecycleListener_onCallTerminated(lifecycleListener, call.address);
        calls.remove(call.address);
    }

    private static void transferStatus(EngineCall call, TransferStatus status) {
        if (stateListener != null) enginesdkJNI.SwigDirector_CallStateListener_onCallTransferStatusChanged(stateListener, call.address, status.swigValue());
    }

    private static void conferenceRequest(EngineCall call, CallConferenceRequest request, String participantId, boolean succeeded) {
        if (conferenceListener == null) return;
        if (succeeded) {
            enginesdkJNI.SwigDirector_CallConferenceListener_onConferenceRequestSucceeded(conferenceListener, call.address, request.swigValue(), participantId);
        } else {
            enginesdkJNI.SwigDirector_CallConferenceListener_onConferenceRequestFailed(conferenceListener, call.address, request.swigValue());
        }
    }

    private static boolean canAnswer(EngineCall call) {
        return call.incoming && call.state == ICall.CallState.Ringing;
    }

    private static boolean isConnected(EngineCall call) {
        return call.state == ICall.CallState.Connected;
    }

    private static boolean isConnectedOrHeld(EngineCall call) {
        return call.state == ICall.CallState.Connected || call.state == ICall.CallState.OnHold;
    }

    @Implementation protected static long Call_SWIGUpcast(long address) { return address; }
    @Implementation protected static String Call_getUniqueId(long address, Call self) { return get(address, call -> call.uniqueId, null); }
    @Implementation protected static String Call_getCallId(long address, Call self) { return get(address, call -> call.callId, null); }
    @Implementation protected static String Call_getRemotePartyId(long address, Call self) { return get(address, call -> call.remoteParty[1], null); }
    @Implementation protected static String Call_getRemotePartyDisplayName(long address, Call self) { return get(address, call -> call.remoteParty[2], null); }
    @Implementation protected static String Call_getRemotePartyDisplayNumber(long address, Call self) { return get(address, call -> call.remoteParty[3], null); }

    @Implementation
    protected static int Call_getCallState(long address, Call self) {
        EngineCall call = calls.get(address);
        return (call == null ? ICall.CallState.Terminated : call.state).swigValue();
    }

    @Implementation protected static boolean Call_isIncoming(long address, Call self) { return get(address, call -> call.incoming, false); }

    /**
     * Seconds since 1970 at which the call connected; 0 before.
     */
    @Implementation protected static long Call_getStartTime(long address, Call self) { return get(address, call -> call.startTime, 0L); }

    /**
     * Seconds since the call connected.
     */
    @Implementation
    protected static long Call_getDuration(long address, Call self) {
        EngineCall call = calls.get(address);
        return call == null || call.connectedAt == 0 ? 0 : (SystemClock.elapsedRealtime() - call.connectedAt) / 1000;
    }

    @Implementation protected static boolean Call_isMuted(long address, Call self) { return get(address, call -> call.muted, false); }
    @Implementation protected static boolean Call_isRecording(long address, Call self) { return get(address, call -> call.recording, false); }
    @Implementation protected static boolean Call_isConference(long address, Call self) { return get(address, call -> call.conference, false); }
    @Implementation protected static boolean Call_isTransferring(long address, Call self) { return get(address, call -> call.state == ICall.CallState.Transferring || call.state == ICall.CallState.BlindTransferring, false); }
    @Implementation protected static boolean Call_canHold(long address, Call self) { return get(address, ShadowEnginesdkJNI::isConnected, false); }
    @Implementation protected static boolean Call_canResume(long address, Call self) { return get(address, call -> call.state == ICall.CallState.OnHold, false); }
    @Implementation protected static boolean Call_canSendDtmf(long address, Call self) { return get(address, ShadowEnginesdkJNI::isConnected, false); }
    @Implementation protected static boolean Call_canRecord(long address, Call self) { return get(address, ShadowEnginesdkJNI::isConnected, false); }
    @Implementation protected static boolean Call_canTransfer(long address, Call self) { return get(address, ShadowEnginesdkJNI::isConnectedOrHeld, false); }
    @Implementation protected static boolean Call_canAdd(long address, Call self) { return get(address, ShadowEnginesdkJNI::isConnectedOrHeld, false); }
    @Implementation protected static boolean Call_canRemove(long address, Call self) { return Call_isConference(address, self); }
    @Implementation protected static boolean Call_canLeave(long address, Call self) { return Call_isConference(address, self); }

    @Implementation
    protected static void Call_answer(long address, Call self) {
        onCall(address, call -> {
            if (canAnswer(call)) connect(call);
        });
    }

    @Implementation
    protected static void Call_decline(long address, Call self) {
        onCall(address, call -> {
            if (canAnswer(call)) terminate(call, ICall.CallState.Declining);
        });
    }

    @Implementation protected static void Call_hangup(long address, Call self) { onCall(address, call -> terminate(call, ICall.CallState.Disconnecting)); }

    @Implementation
    protected static void Call_hold(long address, Call self) {
        onCall(address, call -> {
            if (!isConnected(call)) return;
            setState(call, ICall.CallState.Holding);
            setState(call, ICall.CallState.OnHold);
        });
    }

    @Implementation
    protected static void Call_resume(long address, Call self) {
        onCall(address, call -> {
            if (call.state != ICall.CallState.OnHold) return;
            setState(call, ICall.CallState.Resuming);
            setState(call, ICall.CallState.Connected);
        });
    }

    /**
     * Muting is local, so it takes effect at once.
     */
    @Implementation
    protected static void Call_mute(long address, Call self) {
        EngineCall call = calls.get(address);
        if (call != null) call.muted = true;
    }

    @Implementation
    protected static void Call_unmute(long address, Call self) {
        EngineCall call = calls.get(address);
        if (call != null) call.muted = false;
    }

    /**
     * The tone is handed back to be played locally.
     */
    @Implementation
    protected static void Call_sendDtmf(long address, Call self, int tone) {
        onCall(address, call -> {
            if (!isConnected(call)) return;
            log("call " + call.uniqueId + " DTMF " + ICall.DtmfTone.swigToEnum(tone));
            if (dtmfListener != null) enginesdkJNI.SwigDirector_CallDtmfToneListener_onDtmfTone(dtmfListener, call.address, tone);
        });
    }

    @Implementation
    protected static void Call_startRecording(long address, Call self) {
        onCall(address, call -> {
            if (!isConnected(call) || call.recording) return;
            call.recording = true;
            log("call " + call.uniqueId + " recording");
            capabilitiesChanged(call);
        });
    }

    @Implementation
    protected static void Call_stopRecording(long address, Call self) {
        onCall(address, call -> {
            if (!call.recording) return;
            call.recording = false;
            log("call " + call.uniqueId + " recording stopped");
            capabilitiesChanged(call);
        });
    }

    @Implementation protected static void Call_transferTo__SWIG_0(long address, Call self, String target) { transferTo(address, target, ICall.CallState.BlindTransferring); }
    @Implementation protected static void Call_transferTo__SWIG_1(long address, Call self, String target, boolean attended) { transferTo(address, target, attended ? ICall.CallState.Transferring : ICall.CallState.BlindTransferring); }

    /**
     * The call is handed to the target and leaves; an empty target fails and the call stays.
     */
    private static void transferTo(long address, String target, ICall.CallState transferring) {
        onCall(address, call -> {
            if (!isConnectedOrHeld(call)) return;
            if (TextUtils.isEmpty(target)) {
                transferStatus(call, TransferStatus.TransferFailed);
                return;
            }
            log("call " + call.uniqueId + " transferred to " + target);
            setState(call, transferring);
            transferStatus(call, TransferStatus.TransferSucceeded);
            terminate(call, ICall.CallState.Disconnecting);
        });
    }

    /**
     * Joins the two far ends; both calls leave.
     */
    @Implementation
    protected static void Call_transferTo__SWIG_2(long address, Call self, long otherAddress, ICall other) {
        onCall(address, call -> {
            EngineCall target = calls.get(otherAddress);
            if (!isConnectedOrHeld(call) || target == null || target == call) {
                transferStatus(call, TransferStatus.TransferFailed);
                return;
            }
            log("call " + call.uniqueId + " transferred to call " + target.uniqueId);
            setState(call, ICall.CallState.Transferring);
            transferStatus(call, TransferStatus.TransferSucceeded);
            terminate(target, ICall.CallState.Disconnecting);
            terminate(call, ICall.CallState.Disconnecting);
        });
    }

    /**
     * The other call's parties join this call, which becomes a conference; the other call leaves.
     */
    @Implementation
    protected static void Call_addParticipant(long address, Call self, long otherAddress, ICall other) {
        onCall(address, call -> {
            EngineCall joining = calls.get(otherAddress);
            if (!isConnectedOrHeld(call) || joining == null || joining == call || !isConnectedOrHeld(joining)) {
                conferenceRequest(call, CallConferenceRequest.CallConferenceRequestAdd, null, false);
                return;
            }
            boolean created = !call.conference;
            call.conference = true;
            call.parties.addAll(joining.parties);
            terminate(joining, ICall.CallState.Disconnecting);
            if (call.state == ICall.CallState.OnHold) setState(call, ICall.CallState.Connected);
            if (created && conferenceListener != null) enginesdkJNI.SwigDirector_CallConferenceListener_onConferenceCreated(conferenceListener, call.address);
            for (String[] party : joining.parties) {
                if (conferenceListener != null) enginesdkJNI.SwigDirector_CallConferenceListener_onConferenceParticipantJoined(conferenceListener, call.address, party[0]);
                conferenceRequest(call, CallConferenceRequest.CallConferenceRequestAdd, party[0], true);
            }
        });
    }

    /**
     * A conference left without parties ends.
     */
    @Implementation
    protected static void Call_removeParticipant(long address, Call self, String participantId) {
        onCall(address, call -> {
            String[] leaving = null;
            for (String[] party : call.parties) {
                if (party[0].equals(participantId)) leaving = party;
            }
            if (!call.conference || leaving == null) {
                conferenceRequest(call, CallConferenceRequest.CallConferenceRequestRemove, participantId, false);
                return;
            }
            call.parties.remove(leaving);
            if (conferenceListener != null) enginesdkJNI.SwigDirector_CallConferenceListener_onConferenceParticipantLeft(conferenceListener, call.address, participantId);
            conferenceRequest(call, CallConferenceRequest.CallConferenceRequestRemove, participantId, true);
            if (call.parties.isEmpty()) terminate(call, ICall.CallState.Disconnecting);
        });
    }

    @Implementation
    protected static void Call_leaveConference(long address, Call self) {
        onCall(address, call -> {
            if (!call.conference) return;
            if (conferenceListener != null) enginesdkJNI.SwigDirector_CallConferenceListener_onConferenceLeave(conferenceListener, call.address);
            terminate(call, ICall.CallState.Disconnecting);
        });
    }

    // ---- call parties

    /**
     * A copy of the call's parties at this moment.
     */
    @Implementation
    protected static long Call_getParticipants(long address, Call self) {
        EngineCall call = calls.get(address);
        long listAddress = nextAddress++;
        partyLists.put(listAddress, call == null ? new ArrayList<>() : new ArrayList<>(call.parties));
        return listAddress;
    }

    @Implementation
    protected static int CallParties_doSize(long address, CallParties list) {
        List<String[]> partyList = partyLists.get(address);
        return partyList == null ? 0 : partyList.size();
    }

    @Implementation
    protected static long CallParties_doGet(long address, CallParties list, int index) {
        long partyAddress = nextAddress++;
        parties.put(partyAddress, partyLists.get(address).get(index));
        return partyAddress;
    }

    private static String partyField(long address, int field) {
        String[] party = parties.get(address);
        return party == null ? null : party[field];
    }

    @Implementation protected static String CallParty_getParticipantId(long address, CallParty party) { return partyField(address, 0); }
    @Implementation protected static String CallParty_getRemotePartyId(long address, CallParty party) { return partyField(address, 1); }
    @Implementation protected static String CallParty_getRemotePartyDisplayName(long address, CallParty party) { return partyField(address, 2); }
    @Implementation protected static String CallParty_getRemotePartyDisplayNumber(long address, CallParty party) { return partyField(address, 3); }
}
