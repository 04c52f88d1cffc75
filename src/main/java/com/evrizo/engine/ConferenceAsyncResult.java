/*
 * Result of an asynchronous conference request. getResultCode returns the int status and getValue
 * the Conference, both read through the handle in swigCPtr.
 */
package com.evrizo.engine;

public class ConferenceAsyncResult {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ConferenceAsyncResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ConferenceAsyncResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_ConferenceAsyncResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public int getResultCode() {
    return enginesdkJNI.ConferenceAsyncResult_getResultCode(swigCPtr, this);
  }

  /**
   * The Conference wrapper is built with ownership true, so its delete or finalize frees it. Every
   * call makes a new wrapper.
   */
  public Conference getValue() {
    return new Conference(enginesdkJNI.ConferenceAsyncResult_getValue(swigCPtr, this), true);
  }

}
