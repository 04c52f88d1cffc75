/*
 * Java side of a native conference-event listener with six overridable callbacks. The no-argument
 * constructor creates and owns a native listener, then connects it to this object. Each callback
 * uses the native dispatching entry point only for an exact CallConferenceListener, and the
 * explicit base entry point for any subclass. Ownership can be handed to or taken back from native
 * code, and delete frees native memory only while this side owns it.
 */
package com.evrizo.engine;

public class CallConferenceListener {
  private transient long swigCPtr;
  /**
   * True while this wrapper is responsible for freeing the native listener. It is protected, so
   * subclasses see the same flag.
   */
  protected transient boolean swigCMemOwn;

  public CallConferenceListener(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CallConferenceListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native listener only when owned, then zeroes the pointer so a second call, or a
   * later finalize, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_CallConferenceListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  // Subclasses go through the explicit native entry point so the director does not call back into Java.
  public void onConferenceCreated(Call call) {
    if (getClass() == CallConferenceListener.class) enginesdkJNI.CallConferenceListener_onConferenceCreated(swigCPtr, this, Call.getCPtr(call), call); else enginesdkJNI.CallConferenceListener_onConferenceCreatedSwigExplicitCallConferenceListener(swigCPtr, this, Call.getCPtr(call), call);
  }

  public void onConferenceLeave(Call call) {
    if (getClass() == CallConferenceListener.class) enginesdkJNI.CallConferenceListener_onConferenceLeave(swigCPtr, this, Call.getCPtr(call), call); else enginesdkJNI.CallConferenceListener_onConferenceLeaveSwigExplicitCallConferenceListener(swigCPtr, this, Call.getCPtr(call), call);
  }

  public void onConferenceParticipantJoined(Call call, String participantId) {
    if (getClass() == CallConferenceListener.class) enginesdkJNI.CallConferenceListener_onConferenceParticipantJoined(swigCPtr, this, Call.getCPtr(call), call, participantId); else enginesdkJNI.CallConferenceListener_onConferenceParticipantJoinedSwigExplicitCallConferenceListener(swigCPtr, this, Call.getCPtr(call), call, participantId);
  }

  public void onConferenceParticipantLeft(Call call, String participantId) {
    if (getClass() == CallConferenceListener.class) enginesdkJNI.CallConferenceListener_onConferenceParticipantLeft(swigCPtr, this, Call.getCPtr(call), call, participantId); else enginesdkJNI.CallConferenceListener_onConferenceParticipantLeftSwigExplicitCallConferenceListener(swigCPtr, this, Call.getCPtr(call), call, participantId);
  }

  public void onConferenceRequestFailed(Call call, CallConferenceRequest request) {
    // request.swigValue() is evaluated in Java first, so a null request throws
    // NullPointerException. A null call is passed as address 0 by Call.getCPtr.
    if (getClass() == CallConferenceListener.class) enginesdkJNI.CallConferenceListener_onConferenceRequestFailed(swigCPtr, this, Call.getCPtr(call), call, request.swigValue()); else enginesdkJNI.CallConferenceListener_onConferenceRequestFailedSwigExplicitCallConferenceListener(swigCPtr, this, Call.getCPtr(call), call, request.swigValue());
  }

  public void onConferenceRequestSucceeded(Call call, CallConferenceRequest request, String details) {
    if (getClass() == CallConferenceListener.class) enginesdkJNI.CallConferenceListener_onConferenceRequestSucceeded(swigCPtr, this, Call.getCPtr(call), call, request.swigValue(), details); else enginesdkJNI.CallConferenceListener_onConferenceRequestSucceededSwigExplicitCallConferenceListener(swigCPtr, this, Call.getCPtr(call), call, request.swigValue(), details);
  }

  public void swigDirectorDisconnect() {
    // Clearing ownership first makes delete drop the pointer without freeing the native listener.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Native code is told it now owns the listener, and this wrapper's delete or finalize will no
    // longer free it.
    enginesdkJNI.CallConferenceListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    enginesdkJNI.CallConferenceListener_change_ownership(this, swigCPtr, true);
  }

  public CallConferenceListener() {
    // The wrapper must hold its pointer before director_connect, so the native object is created
    // in this() and only then linked to this instance.
    this(enginesdkJNI.new_CallConferenceListener(), true);
    enginesdkJNI.CallConferenceListener_director_connect(this, swigCPtr, true, true);
  }

}
