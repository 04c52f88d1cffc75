/*
 * Java side of a native listener asked to answer, hold or resume a call. Each callback goes to the
 * native dispatching entry point for a plain CallControlListener and to the explicit base entry
 * point for a subclass. The default constructor links the Java object to its own native object
 * through director_connect. The ownership flag decides whether delete frees that native object.
 */
package com.evrizo.engine;

public class CallControlListener {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CallControlListener(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CallControlListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Repeated calls, including one from finalize, do nothing after the first because of the
   * zero-pointer check.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_CallControlListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public void onCallAnswerRequested(Call call) {
    // The test compares getClass() rather than using instanceof, so any subclass takes the
    // explicit branch, even one that does not override this method.
    if (getClass() == CallControlListener.class) enginesdkJNI.CallControlListener_onCallAnswerRequested(swigCPtr, this, Call.getCPtr(call), call); else enginesdkJNI.CallControlListener_onCallAnswerRequestedSwigExplicitCallControlListener(swigCPtr, this, Call.getCPtr(call), call);
  }

  public void onCallHoldRequested(Call call) {
    if (getClass() == CallControlListener.class) enginesdkJNI.CallControlListener_onCallHoldRequested(swigCPtr, this, Call.getCPtr(call), call); else enginesdkJNI.CallControlListener_onCallHoldRequestedSwigExplicitCallControlListener(swigCPtr, this, Call.getCPtr(call), call);
  }

  public void onCallResumeRequested(Call call) {
    if (getClass() == CallControlListener.class) enginesdkJNI.CallControlListener_onCallResumeRequested(swigCPtr, this, Call.getCPtr(call), call); else enginesdkJNI.CallControlListener_onCallResumeRequestedSwigExplicitCallControlListener(swigCPtr, this, Call.getCPtr(call), call);
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // Hands ownership to native code. The flag is cleared in Java first, so a later delete skips
    // the native free.
    swigCMemOwn = false;
    enginesdkJNI.CallControlListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    enginesdkJNI.CallControlListener_change_ownership(this, swigCPtr, true);
  }

  public CallControlListener() {
    this(enginesdkJNI.new_CallControlListener(), true);
    enginesdkJNI.CallControlListener_director_connect(this, swigCPtr, true, true);
  }

}
