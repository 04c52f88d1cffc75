/*
 * Java side of a native listener notified of DTMF tones on a call. Dispatch, director linking and
 * ownership work as in the other listeners. The tone crosses into native code as its integer code.
 */
package com.evrizo.engine;

public class CallDtmfToneListener {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public CallDtmfToneListener(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CallDtmfToneListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_CallDtmfToneListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public void onDtmfTone(Call call, ICall.DtmfTone tone) {
    // tone.swigValue() runs before either branch, so a null tone throws NullPointerException. A
    // null call is sent as address 0.
    if (getClass() == CallDtmfToneListener.class) enginesdkJNI.CallDtmfToneListener_onDtmfTone(swigCPtr, this, Call.getCPtr(call), call, tone.swigValue()); else enginesdkJNI.CallDtmfToneListener_onDtmfToneSwigExplicitCallDtmfToneListener(swigCPtr, this, Call.getCPtr(call), call, tone.swigValue());
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    // With ownership cleared, delete only forgets the pointer.
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    enginesdkJNI.CallDtmfToneListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    enginesdkJNI.CallDtmfToneListener_change_ownership(this, swigCPtr, true);
  }

  public CallDtmfToneListener() {
    this(enginesdkJNI.new_CallDtmfToneListener(), true);
    enginesdkJNI.CallDtmfToneListener_director_connect(this, swigCPtr, true, true);
  }

}
