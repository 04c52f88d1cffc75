/*
 * Places and tracks calls through the handle in swigCPtr. A call is started with placeCall or
 * registered with reportPendingIncomingCall. Each returns a Call built with the ownership flag
 * false, or null when enginesdkJNI hands back a zero handle. The listener setters pass both the
 * listener's handle and the Java object to enginesdkJNI. getCalls returns a list that the caller
 * owns.
 */
package com.evrizo.engine;

public class CallService {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CallService(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CallService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_CallService(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  /**
   * The Calls wrapper is built with ownership true, so its own delete or finalize frees that list.
   * Each call creates a separate wrapper.
   */
  public Calls getCalls() {
    return new Calls(enginesdkJNI.CallService_getCalls(swigCPtr, this), true);
  }

  public boolean isIncomingCallAllowed() {
    return enginesdkJNI.CallService_isIncomingCallAllowed(swigCPtr, this);
  }

  public boolean isPlaceCallAllowed() {
    return enginesdkJNI.CallService_isPlaceCallAllowed(swigCPtr, this);
  }

  /**
   * A zero handle means no call was produced, and it comes back as null, so callers must check the
   * result before use. The overload without partyNumber below goes to a different enginesdkJNI
   * entry.
   */
  public Call placeCall(String remotePartyId, int partyNumber) {
    long cPtr = enginesdkJNI.CallService_placeCall__SWIG_0(swigCPtr, this, remotePartyId, partyNumber);
    return (cPtr == 0) ? null : new Call(cPtr, false);
  }

  /**
   * Same rule as placeCall: a zero handle becomes null, and a non-zero one is wrapped with
   * ownership false.
   */
  public Call reportPendingIncomingCall(String localPartyId, String remotePartyId, String remotePartyDisplayName, String remotePartyDisplayNumber, String callId, int partyNumber) {
    long cPtr = enginesdkJNI.CallService_reportPendingIncomingCall(swigCPtr, this, localPartyId, remotePartyId, remotePartyDisplayName, remotePartyDisplayNumber, callId, partyNumber);
    return (cPtr == 0) ? null : new Call(cPtr, false);
  }

  /**
   * A null listener is sent as handle 0, because getCPtr maps null to 0. The same holds for every
   * setter below.
   */
  public void setCallConferenceListener(CallConferenceListener callConferenceListener) {
    enginesdkJNI.CallService_setCallConferenceListener(swigCPtr, this, CallConferenceListener.getCPtr(callConferenceListener), callConferenceListener);
  }

  public void setCallControlListener(CallControlListener callControlListener) {
    enginesdkJNI.CallService_setCallControlListener(swigCPtr, this, CallControlListener.getCPtr(callControlListener), callControlListener);
  }

  public void setCallDtmfToneListener(CallDtmfToneListener callDtmfToneListener) {
    enginesdkJNI.CallService_setCallDtmfToneListener(swigCPtr, this, CallDtmfToneListener.getCPtr(callDtmfToneListener), callDtmfToneListener);
  }

  public void setCallLifecycleListener(CallLifecycleListener callLifecycleListener) {
    enginesdkJNI.CallService_setCallLifecycleListener(swigCPtr, this, CallLifecycleListener.getCPtr(callLifecycleListener), callLifecycleListener);
  }

  public void setCallStateListener(CallStateListener callStateListener) {
    enginesdkJNI.CallService_setCallStateListener(swigCPtr, this, CallStateListener.getCPtr(callStateListener), callStateListener);
  }

  public Call placeCall(String remotePartyId) {
    long cPtr = enginesdkJNI.CallService_placeCall__SWIG_1(swigCPtr, this, remotePartyId);
    return (cPtr == 0) ? null : new Call(cPtr, false);
  }

}
