package com.evrizo.engine.sdk;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.List;

/**
 * Entry point for placing and tracking calls. Each register method has a matching unregister,
 * which must be given the same listener object. AudioControllerCS treats an empty getCalls list as
 * no call in progress.
 */
public interface CallService
{
    /**
     * Indicates whether an either incoming call is in progress or a call has already been made.
     *
     * @return Whether thera are active calls.
     */
    boolean isActive();

    /**
     * Indicates whether an placing a call is allowed.
     *
     * @return Whether try to place an outgoing call will succeed.
     */
    boolean isPlaceCallAllowed();

    /**
     * Used for initiating an outgoing call to a destination with restrictions and optional custom settings.
     *
     * @return An {@link Call} object
     */
    Call placeCall(String number);
    /**
     * Overload that also takes a caller-chosen uuid and a listener for the operation result.
     */
    Call placeCall(String number, String uuid, CallOperationResultListener callOperationResultListener);

    /**
     * Call object for the pending incoming call from 3rd party push notification.
     */
    void reportPendingIncomingCallFromPushPayload(String callId, String callerDisplayName, String callerDisplayNumber, String pushNotificationIdentifier, String pushNotificationPayload, int pushNotificationType);

    /**
     * Adds {@link CallsInterceptor} object
     *
     * @param callsInterceptor  {@link CallsInterceptor} object to be added
     *
     */
    void addCallsInterceptor(CallsInterceptor callsInterceptor);

    /**
     *  Used for removing previously added {@link CallsInterceptor} object
     *
     * @param callsInterceptor {@link CallsInterceptor} object to be removed
     *
     */
    void removeCallsInterceptor(CallsInterceptor callsInterceptor);

    /**
     *  Used for register for {@link CallStateListener} from call
     *
     * @param CallStateListener {@link CallStateListener} observer
     *
     */
    void registerCallStateListener(CallStateListener CallStateListener);

    /**
     *  Used for unregistering {@link CallStateListener} from call
     *
     * @param CallStateListener {@link CallStateListener} observer
     *
     */
    void unRegisterCallStateListener(CallStateListener CallStateListener);

    /**
     *  Used for register for {@link CallControlListener} from call
     *
     * @param CallControlListener {@link CallControlListener} observer
     *
     */
    void registerCallControlListener(CallControlListener CallControlListener);

    /**
     *  Used for unregistering {@link CallControlListener} from call
     *
     * @param CallControlListener {@link CallControlListener} observer
     *
     */
    void unRegisterCallControlListener(CallControlListener CallControlListener);

    /**
     *  Used for register for {@link CallConferenceListener} from call
     *
     * @param CallConferenceListener {@link CallConferenceListener} observer
     *
     */
    void registerCallConferenceListener(CallConferenceListener CallConferenceListener);

    /**
     *  Used for unregistering {@link CallConferenceListener} from call
     *
     * @param CallConferenceListener {@link CallConferenceListener} observer
     *
     */
    void unRegisterCallConferenceListener(CallConferenceListener CallConferenceListener);

    /**
     *  Used for register for {@link CallDtmfToneListener} from call
     *
     * @param CallDtmfToneListener {@link CallDtmfToneListener} observer
     *
     */
    void registerCallDtmfToneListener(CallDtmfToneListener CallDtmfToneListener);

    /**
     *  Used for unregistering {@link CallDtmfToneListener} from call
     *
     * @param CallDtmfToneListener {@link CallDtmfToneListener} observer
     *
     */
    void unRegisterCallDtmfToneListener(CallDtmfToneListener CallDtmfToneListener);

    /**
     * Indicate the list of calls created by the app.
     *
     * @return A list of call objects
     */
    List<Call> getCalls();

    /**
     * Indicate the call objects created by the app.
     *
     * @return A Call object
     */
    Call getCall(String callId);

    /**
     * Register for getting notified of call presentation status updates
     *
     * @param presentationListener The presentation listener object
     */
    void registerCallPresentationListener(CallPresentationListener presentationListener);

    /**
     * Remove an already registered listener for the call presentation
     *
     * @param presentationListener The presentation listener object to be removed
     */
    void unregisterCallPresentationListener(CallPresentationListener presentationListener);

    /**
     * Register within call service for Call Lifecycle events
     *
     * @param CallLifecycleListener Call Lifecycle Listener
     */
    void registerCallServiceListener(CallLifecycleListener CallLifecycleListener);

    /**
     * UnRegister for Call Lifecycle events
     *
     * @param CallLifecycleListener Call Lifecycle Listener
     */
    void unregisterCallServiceListener(CallLifecycleListener CallLifecycleListener);

    /**
     * Only marks the minimum API level, 23, for lint; nothing checks it at runtime.
     */
    @TargetApi(Build.VERSION_CODES.M)
    void setUseSystemManagedConnectionService(boolean determineAndroidCallService);

    /**
     * The same kind of hint, for API 26; AudioControllerCS is marked for the same level.
     */
    @TargetApi(Build.VERSION_CODES.O)
    void setUseSelfManagedConnectionService(boolean useSelfManaged);

}
