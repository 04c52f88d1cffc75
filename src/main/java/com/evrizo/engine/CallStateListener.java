/*
 * Callback base class for call events, bound to an object behind swigCPtr. The no-argument
 * constructor creates an owned object and then connects this Java instance to it with
 * director_connect. Subclasses override the on... methods they need. Each event method picks one
 * of two enginesdkJNI entries by the exact runtime class. The ownership methods move the duty to
 * free the object between this wrapper and enginesdkJNI.
 */
package com.evrizo.engine;

public class CallStateListener {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CallStateListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CallStateListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_CallStateListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public void onCallCapabilitiesChanged(Call call) {
    // getClass() == CallStateListener.class holds only for a plain instance. A subclass that calls
    // super goes to the ...SwigExplicitCallStateListener entry, which under the SWIG director
    // convention runs the base behaviour instead of dispatching back into the override and
    // looping. The other event methods split the same way.
    if (getClass() == CallStateListener.class) enginesdkJNI.CallStateListener_onCallCapabilitiesChanged(swigCPtr, this, Call.getCPtr(call), call); else enginesdkJNI.CallStateListener_onCallCapabilitiesChangedSwigExplicitCallStateListener(swigCPtr, this, Call.getCPtr(call), call);
  }

  public void onCallDurationChanged(Call call, long duration) {
    if (getClass() == CallStateListener.class) enginesdkJNI.CallStateListener_onCallDurationChanged(swigCPtr, this, Call.getCPtr(call), call, duration); else enginesdkJNI.CallStateListener_onCallDurationChangedSwigExplicitCallStateListener(swigCPtr, this, Call.getCPtr(call), call, duration);
  }

  public void onCallQualityChanged(Call call, double score) {
    if (getClass() == CallStateListener.class) enginesdkJNI.CallStateListener_onCallQualityChanged(swigCPtr, this, Call.getCPtr(call), call, score); else enginesdkJNI.CallStateListener_onCallQualityChangedSwigExplicitCallStateListener(swigCPtr, this, Call.getCPtr(call), call, score);
  }

  public void onCallRemotePartyChanged(Call call) {
    if (getClass() == CallStateListener.class) enginesdkJNI.CallStateListener_onCallRemotePartyChanged(swigCPtr, this, Call.getCPtr(call), call); else enginesdkJNI.CallStateListener_onCallRemotePartyChangedSwigExplicitCallStateListener(swigCPtr, this, Call.getCPtr(call), call);
  }

  public void onCallStateChanged(Call call, ICall.CallState newState) {
    // newState.swigValue() is evaluated before either entry is called, so a null state throws
    // NullPointerException in Java.
    if (getClass() == CallStateListener.class) enginesdkJNI.CallStateListener_onCallStateChanged(swigCPtr, this, Call.getCPtr(call), call, newState.swigValue()); else enginesdkJNI.CallStateListener_onCallStateChangedSwigExplicitCallStateListener(swigCPtr, this, Call.getCPtr(call), call, newState.swigValue());
  }

  public void onCallTransferStatusChanged(Call call, TransferStatus transferStatus) {
    // A null transferStatus fails the same way, at swigValue().
    if (getClass() == CallStateListener.class) enginesdkJNI.CallStateListener_onCallTransferStatusChanged(swigCPtr, this, Call.getCPtr(call), call, transferStatus.swigValue()); else enginesdkJNI.CallStateListener_onCallTransferStatusChangedSwigExplicitCallStateListener(swigCPtr, this, Call.getCPtr(call), call, transferStatus.swigValue());
  }

  /**
   * Clearing the flag first makes delete only zero the handle, without freeing the object.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this, delete and finalize no longer free the object, and change_ownership receives
   * false.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    enginesdkJNI.CallStateListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    enginesdkJNI.CallStateListener_change_ownership(this, swigCPtr, true);
  }

  /**
   * director_connect has to come after this(...), because it reads the handle and ownership flag
   * that this(...) stores.
   */
  public CallStateListener() {
    this(enginesdkJNI.new_CallStateListener(), true);
    enginesdkJNI.CallStateListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
