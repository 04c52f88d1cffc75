/*
 * Wraps a process-wide native engine in the SDK engine interface and keeps it as a lazily created
 * singleton. Construction installs a main-looper executor and the context on the native engine
 * class, then attaches persistence, path and event-listener strategies. start() sets the
 * certificate path and user agent, starts the engine and only then creates the network,
 * conference, device activation and call service wrappers, so their getters return null until it
 * has run. Sign-in events are relayed to registered SDK listeners. Engine log messages go to one
 * optional logger listener, and that logging can follow application visibility.
 */
package com.evrizo.engine.sdk.impl;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;
import android.util.Log;

import com.evrizo.engine.ActivityLifecycleHandler;
import com.evrizo.engine.ApiAccessStrategy;
import com.evrizo.engine.Executor;
import com.evrizo.engine.PathStrategy;
import com.evrizo.engine.PersistenceStrategy;
import com.evrizo.engine.SigningInFailure;
import com.evrizo.engine.SignoutReason;
import com.evrizo.engine.logger.LogUtils;
import com.evrizo.engine.logger.LoggerListener;
import com.evrizo.engine.logger.LoggingSeverity;
import com.evrizo.engine.sdk.AudioController;
import com.evrizo.engine.sdk.CallService;
import com.evrizo.engine.sdk.Configuration;
import com.evrizo.engine.sdk.Engine;
import com.evrizo.engine.sdk.EngineListener;
import com.evrizo.engine.sdk.NetworkService;
import com.evrizo.engine.sdk.Version;
import com.evrizo.engine.sdk.conference.ConferenceService;
import com.evrizo.engine.sdk.conference.impl.ConferenceServiceImpl;
import com.evrizo.engine.sdk.deviceactivation.DeviceActivationInfo;
import com.evrizo.engine.sdk.deviceactivation.DeviceActivationService;
import com.evrizo.engine.sdk.deviceactivation.impl.DeviceActivationServiceImpl;
import com.evrizo.engine.sdk.telecom.impl.SelfManagedTelecomConnectionServiceImpl;
import com.evrizo.engine.sdk.telecom.impl.TelecomConnectionServiceImpl;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class EngineImpl implements Engine {

    private static final String TAG = "EngineImpl";
    /**
     * Created only by getInstance and never cleared.
     */
    private static EngineImpl engineImpl;

    private final Context context;
    private final Executor looperExecutor;
    private final PersistenceStrategy persistenceStrategy;
    private final PathStrategy pathStrategy;

    private ApiAccessStrategy apiAccessStrategy;
    private com.evrizo.engine.Engine engine;

    private final com.evrizo.engine.EngineListener engineListener;
    private LoggerListener engineLoggerListener;
    private com.evrizo.engine.LoggerListener loggerListener;

    /**
     * Copy-on-write, so a listener may register or unregister itself from inside a callback
     * without disturbing the iteration in progress.
     */
    private final CopyOnWriteArrayList<EngineListener> userAccountListeners = new CopyOnWriteArrayList<>();

    private ConferenceService conferenceService;
    private DeviceActivationService deviceActivationService;
    private NetworkService networkService;
    private CallService callService;

    private ActivityLifecycleHandler activityLifecycleHandler;
    /**
     * Defaults to true, so once a logger listener is registered, logging follows app start and
     * stop unless this is switched off.
     */
    private boolean isAutoSuspendResumeLogging = true;

    private EngineImpl(Context context) {
        this.context = context;
        // The executor posts native tasks to the main looper; it and the context are set
        // statically on the native class before the engine instance is fetched.
        looperExecutor = new LooperExecutor(context.getMainLooper());
        com.evrizo.engine.Engine.setExecutor(looperExecutor);
        com.evrizo.engine.Engine.setAndroidContext(context);
        persistenceStrategy = new PersistenceStrategyImpl(context);
        // Engine files live in an "engine" subdirectory of the app cache directory.
        pathStrategy = new PathStrategyImpl(new File(context.getCacheDir(), "engine").getAbsolutePath());
        engine = com.evrizo.engine.Engine.getInstance();
        // Each callback forwards the event to every registered listener in registration order.
        engineListener = new com.evrizo.engine.EngineListener() {
            @Override
            public void onSignedIn() {
                Iterator<EngineListener> iterator = userAccountListeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onSignedIn();
                }
            }

            @Override
            public void onSignedOut(SignoutReason reason) {
                // All listeners hear about the sign-out before the call service's clean step runs.
                Iterator<EngineListener> iterator = userAccountListeners.iterator();
                while (iterator.hasNext()) {
                    // Maps by position: native value n selects the nth SDK constant, so both enums
                    // must list reasons in the same order. An out-of-range value throws
                    // ArrayIndexOutOfBoundsException.
                    iterator.next().onSignedOut(EngineListener.SigningOutReason.values()[reason.swigValue()]);
                }
                ((CallServiceImpl) callService).clean();
            }

            @Override
            public void onSigningIn() {
                Iterator<EngineListener> iterator = userAccountListeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onSigningIn();
                }
            }

            @Override
            public void onSigningInFailed(SigningInFailure reasonCode) {
                Iterator<EngineListener> iterator = userAccountListeners.iterator();
                while (iterator.hasNext()) {
                    // Uses the same positional mapping as the sign-out reasons, here between
                    // failure codes.
                    iterator.next().onSigningInFailed(EngineListener.SigningInFailureCode.values()[reasonCode.swigValue()]);
                }
            }

            @Override
            public void onSigningOut(SignoutReason reason) {
                Iterator<EngineListener> iterator = userAccountListeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onSigningOut(EngineListener.SigningOutReason.values()[reason.swigValue()]);
                }
            }
        };
        engine.setEngineListener(engineListener);
        engine.setPersistenceStrategy(persistenceStrategy);
        engine.setPathStrategy(pathStrategy);
    }

    /**
     * With isAllowNullInstance false no instance is created, so the result stays null until some
     * caller passes true. Only the context from that first creating call is kept.
     */
    public static Engine getInstance(Context context, boolean isAllowNullInstance) {
        if (engineImpl == null) {
            if (isAllowNullInstance) {
                LogUtils.d(TAG, "new engine");
                engineImpl = new EngineImpl(context);
            }
        }
        return engineImpl;
    }

    /**
     * Passing true builds a fresh lifecycle handler and registers it on the Application. Passing
     * false unregisters and drops the current handler, if any.
     */
    private void initActivityLifecycleListener(boolean isEnabled) {
        if (isEnabled) {
            if (context != null) {
                activityLifecycleHandler = new ActivityLifecycleHandler(
                        new ActivityLifecycleHandler.LifecycleListener() {

                            @Override
                            public void onApplicationStarted() {
                                // Logging is resumed or suspended only while the engine is started
                                // and the auto flag is on; the resumed and paused callbacks do
                                // nothing.
                                if (engine.isStarted() && isAutoSuspendResumeLogging) {
                                    resumeLogging();
                                }
                            }

                            @Override
                            public void onApplicationStopped() {
                                if (engine.isStarted() && isAutoSuspendResumeLogging) {
                                    suspendLogging();
                                }
                            }

                            @Override
                            public void onApplicationResumed() {

                            }

                            @Override
                            public void onApplicationPaused() {

                            }
                        }
                );
                ((Application) context.getApplicationContext())
                        .registerActivityLifecycleCallbacks(activityLifecycleHandler);
            }
        } else {
            // Unregistering needs a handler from an earlier call with true; otherwise nothing
            // happens.
            if (context != null && activityLifecycleHandler != null) {
                ((Application) context.getApplicationContext())
                        .unregisterActivityLifecycleCallbacks(activityLifecycleHandler);
                activityLifecycleHandler = null;
            }
        }
    }

    private boolean readBooleanFromPersistence(String key) {
        // Absent keys read as false, so both connection-service options default to off.
        if (persistenceStrategy.hasValueForKey(key)) {
            return persistenceStrategy.readBoolValue(key);
        }

        return false;
    }

    @Override
    public void autoSignIn() {
        // Applies only when stored activation info exists. The engine is started first if needed,
        // and login is skipped when already logged in.
        if (isAutoSignIn()) {
            if (!isStarted()) {
                start();
            }
            if (!isLoggedIn()) {
                LogUtils.d(TAG, "attempt Auto SignIn");
                DeviceActivationInfo activationInfo = getConfiguration().getDeviceActivationInfo();
                if (activationInfo != null) {
                    login(activationInfo);
                }
            }
        }
    }

    @Override
    public void forceResume() {
        engine.forceResume();
    }

    @Override
    public AudioController getAudioController() {
        if (callService != null) {
            return ((CallServiceImpl) callService).getAudioController();
        }

        return null;
    }

    @Override
    public CallService getCallService() {
        return callService;
    }

    @Override
    public String getCallsNotificationChannelId() {
        // Reads the same persistence key that setCallsNotificationChannelId writes.
        return persistenceStrategy.readStringValue("notificationChannelId");
    }

    @Override
    public ConferenceService getConferenceService() {
        return conferenceService;
    }

    @Override
    public Configuration getConfiguration() {
        // Each call builds a new wrapper over the engine's configuration. The wrapper keeps no
        // state, so writes through it reach the engine directly.
        return new ConfigurationImpl(engine.getConfiguration());
    }

    @Override
    public DeviceActivationService getDeviceActivationService() {
        return deviceActivationService;
    }

    @Override
    public NetworkService getNetworkService() {
        return networkService;
    }

    @Override
    public Version getVersion() {
        return new VersionImpl(engine.getVersion());
    }

    @Override
    public boolean isAutoSignIn() {
        // This stored activation info is what autoSignIn passes to login.
        return getConfiguration().getDeviceActivationInfo() != null;
    }

    @Override
    public boolean isConnectionServiceEnabled() {
        if (context != null) {
            // True if either the system-managed or the self-managed telecom connection service
            // reports itself enabled.
            return TelecomConnectionServiceImpl.isEnabled(context) || SelfManagedTelecomConnectionServiceImpl.isEnabled(context);
        }
        return false;
    }

    @Override
    public boolean isInManagedCall() {
        boolean isManagedCall = false;
        if (context != null) {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            // Without READ_PHONE_STATE granted, or when the telecom service is unavailable, the
            // answer is false and no query is made.
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    && telecomManager != null) {
                isManagedCall = telecomManager.isInManagedCall();
            }
        }
        LogUtils.d(TAG, "isManagedCall -> " + isManagedCall);
        return isManagedCall;
    }

    @Override
    public boolean isLoggedIn() {
        return engine.isLoggedIn();
    }

    @Override
    public boolean isStarted() {
        return engine.isStarted();
    }

    @Override
    public boolean isUseSelfManagedConnectionService() {
        return readBooleanFromPersistence("useSelfManagedConnectionService");
    }

    @Override
    public boolean isUseSystemManagedConnectionService() {
        return readBooleanFromPersistence("useSystemManagedConnectionService");
    }

    @Override
    public void login(DeviceActivationInfo activationInfo) {
        if (activationInfo != null) {
            // Ignored when activation info is null or the engine is already logged in. Otherwise
            // the four fields are copied into the native type and login is requested.
            if (!engine.isLoggedIn()) {
                com.evrizo.engine.DeviceActivationInfo engineActivationInfo = new com.evrizo.engine.DeviceActivationInfo();
                engineActivationInfo.setBaseUrl(activationInfo.getBaseUrl());
                engineActivationInfo.setDomain(activationInfo.getDomain());
                engineActivationInfo.setTicket(activationInfo.getTicket());
                engineActivationInfo.setUserId(activationInfo.getUserId());
                LogUtils.d(TAG, "logging in engine");
                engine.login(engineActivationInfo);
            }
        }
    }

    @Override
    public void logout() {
        LogUtils.d(TAG, "logout engine");
        engine.logout();
    }

    @Override
    public void registerEngineListener(EngineListener listener) {
        // A repeated registration of the same listener is dropped, so each listener gets each
        // event once.
        if (!userAccountListeners.contains(listener)) {
            userAccountListeners.add(listener);
        }
    }

    @Override
    public void registerEngineLoggerListener(LoggerListener listener) {
        LogUtils.d(TAG, "registerEngineLoggerListener - " + listener);
        engineLoggerListener = listener;
        // Null clears the native logger and removes the lifecycle handler. The assignment inside
        // the call also clears the adapter field, so a later registration builds a new adapter.
        if (listener == null) {
            engine.setLoggerListener(loggerListener = null);
            initActivityLifecycleListener(false);
        } else {
            if (engine != null) {
                if (loggerListener == null) {
                    // The adapter reads engineLoggerListener on each message, so replacing the SDK
                    // listener later needs no new adapter. Severity maps by position, as with the
                    // sign-in enums.
                    loggerListener = new com.evrizo.engine.LoggerListener() {
                        @Override
                        public void onLogMessage(Severity severity, String tag, String message, long threadId,
                                String additionalInfo, AdditionalInfo extraInfo) {
                            if (engineLoggerListener != null) {
                                engineLoggerListener.onLogMessage(LoggingSeverity.values()[severity.swigValue()],
                                        tag, message, threadId, additionalInfo);
                            }
                        }
                    };
                }
                engine.setLoggerListener(loggerListener);
                initActivityLifecycleListener(true);
            }
        }
        // Also hands the listener to LogUtils, including when it is null.
        LogUtils.setupLoggerListener(engineLoggerListener, false);
    }

    @Override
    public void resumeLogging() {
        engine.resumeLogging();
    }

    @Override
    public void setApiAccessStrategy(String apiAccessUser, String apiAccessPassword, String apiAccessHost, String apiAccessRealm) {
        apiAccessStrategy = new ApiAccessStrategyImpl(apiAccessUser, apiAccessPassword, apiAccessHost, apiAccessRealm);
        // Pushed to the engine only when it is already running. Otherwise it is kept in the field
        // and start() pushes it.
        if (engine.isStarted()) {
            engine.setApiAccessStrategy(apiAccessStrategy);
        }
    }

    @Override
    public void setAutoSuspendResumeLogging(boolean isAutoSuspendResumeLogging) {
        this.isAutoSuspendResumeLogging = isAutoSuspendResumeLogging;
    }

    @Override
    public void setCallsNotificationChannelId(String channelId) {
        persistenceStrategy.writeStringValue("notificationChannelId", channelId);
    }

    @Override
    public void setPushToken(String token) {
        // Compares against the stored URI with its prefix stripped: a stored "fcm:pkg.name/abc"
        // reads back as "abc", so posting "abc" again writes nothing. Nothing is written while the
        // engine is stopped.
        if (isStarted() && !token.equals(getConfiguration().getPushNotificationUri())) {
            getConfiguration().setPushNotificationUri(context.getPackageName(), token);
        }
    }

    @Override
    public void start() {
        if (!engine.isStarted()) {
            // Runs only while the engine is stopped; the certificate path and user agent are
            // written into its configuration before engine.start().
            getConfiguration().setCertificateStorePath("/etc/security/cacerts");
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                LogUtils.w(TAG, "PackageManager.NameNotFoundException " + Log.getStackTraceString(e));
                e.printStackTrace();
            }
            StringBuilder userAgentHeader = new StringBuilder();
            // For versionName "2.1", versionCode 7, API version "5.0", Android "14" and model
            // "M1", the header ends "/Android/2.1.7 (Engine 5.0; Android 14; M1)".
            userAgentHeader.append("Example Softphone/Android/");
            userAgentHeader.append(packageInfo.versionName);
            userAgentHeader.append(".");
            userAgentHeader.append(packageInfo.versionCode);
            userAgentHeader.append(" (");
            userAgentHeader.append("Engine ");
            userAgentHeader.append(engine.getVersion().GetApiVersion());
            userAgentHeader.append("; ");
            userAgentHeader.append("Android ");
            userAgentHeader.append(Build.VERSION.RELEASE);
            userAgentHeader.append("; ");
            userAgentHeader.append(Build.MODEL);
            userAgentHeader.append(")");
            getConfiguration().setUserAgentHeader(userAgentHeader.toString());
            engine.start();
            if (apiAccessStrategy != null) {
                engine.setApiAccessStrategy(apiAccessStrategy);
            }
            // Wrappers are created only after engine.start(); a second start() after stop()
            // replaces them with new ones over the engine's current services.
            networkService = new NetworkServiceImpl(engine.getNetworkService());
            conferenceService = new ConferenceServiceImpl(engine.getConferenceService());
            deviceActivationService = new DeviceActivationServiceImpl(engine.getDeviceActivationService());
            callService = new CallServiceImpl(context, engine.getCallService());
        }
    }

    @Override
    public void stop() {
        // The service wrappers are left in place after stopping.
        if (engine.isStarted()) {
            engine.stop();
        }
    }

    @Override
    public void suspendLogging() {
        engine.suspendLogging();
    }

    @Override
    public void unregisterEngineListener(EngineListener listener) {
        // Removing a listener that was never registered changes nothing.
        userAccountListeners.remove(listener);
    }

    @Override
    public void useSelfManagedConnectionService(boolean isEnabled) {
        // Persisted first, then pushed to the call service if start() has created one; before
        // that, only the stored value changes.
        persistenceStrategy.writeBoolValue("useSelfManagedConnectionService", isEnabled);
        if (callService != null) {
            callService.setUseSelfManagedConnectionService(isEnabled);
        }
    }

    @Override
    public void useSystemManagedConnectionService(boolean isEnabled) {
        persistenceStrategy.writeBoolValue("useSystemManagedConnectionService", isEnabled);
        if (callService != null) {
            callService.setUseSystemManagedConnectionService(isEnabled);
        }
    }
}
