/*
 * Declares the SDK's main entry point: start and stop, sign in and out, logging control, listener
 * registration and access to the call, network, conference, device-activation and audio services.
 * Callers supply API and device details through setApiAccessStrategy and follow sign-in progress
 * through EngineListener callbacks. It is an interface only, so the order in which these calls
 * must be made is set by whatever class implements it.
 */
package com.evrizo.engine.sdk;

import com.evrizo.engine.logger.LoggerListener;
import com.evrizo.engine.sdk.conference.ConferenceService;
import com.evrizo.engine.sdk.deviceactivation.DeviceActivationInfo;
import com.evrizo.engine.sdk.deviceactivation.DeviceActivationService;

public interface Engine {

    void setApiAccessStrategy(String apiUrl, String os, String deviceUid, String applicationVersion);

    void start();

    void stop();

    void registerEngineListener(EngineListener listener);

    void forceResume();

    void unregisterEngineListener(EngineListener listener);

    void registerEngineLoggerListener(LoggerListener listener);

    void login(final DeviceActivationInfo deviceActivationInfo);

    void autoSignIn();

    void logout();

    void suspendLogging();

    void resumeLogging();

    boolean isLoggedIn();

    boolean isStarted();

    void setAutoSuspendResumeLogging(boolean autoSuspendResumeLogging);

    String getCallsNotificationChannelId();

    void setCallsNotificationChannelId(String callsNotificationChannelId);

    void setPushToken(String token);

    DeviceActivationService getDeviceActivationService();

    Version getVersion();
    
    Configuration getConfiguration();

    CallService getCallService();
    
    NetworkService getNetworkService();

    ConferenceService getConferenceService();

    boolean isAutoSignIn();

    /**
     * The system-managed and self-managed connection-service modes are two separate flags, each
     * with its own getter and setter; isConnectionServiceEnabled and isInManagedCall are separate
     * queries whose results depend on the implementation.
     */
    boolean isUseSystemManagedConnectionService();

    void useSystemManagedConnectionService(boolean useSystemManagedConnectionService);

    boolean isUseSelfManagedConnectionService();

    void useSelfManagedConnectionService(boolean useSelfManagedConnectionService);

    boolean isConnectionServiceEnabled();

    boolean isInManagedCall();

    AudioController getAudioController();
}
