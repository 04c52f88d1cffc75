/*
 * Wraps a native listener whose success, failure and timeout callbacks each receive a
 * BooleanAsyncResult. The no-arg constructor creates the native listener, takes ownership of it
 * and connects this instance to it, so native calls can reach a subclass's overrides. Each
 * callback hands enginesdkJNI the result's native address, which is 0 for null, along with the
 * Java object. swigReleaseOwnership and swigTakeOwnership flip the ownership flag on both sides,
 * and that flag decides whether delete frees the native listener.
 */
package com.evrizo.engine;

public class BooleanAsyncResultListener {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public BooleanAsyncResultListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(BooleanAsyncResultListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Synchronized, and it zeroes the pointer whether or not the listener is owned, so a second call
   * does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_BooleanAsyncResultListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void onFailure(BooleanAsyncResult result) {
    if (getClass() == BooleanAsyncResultListener.class) enginesdkJNI.BooleanAsyncResultListener_onFailure(swigCPtr, this, BooleanAsyncResult.getCPtr(result), result); else enginesdkJNI.BooleanAsyncResultListener_onFailureSwigExplicitBooleanAsyncResultListener(swigCPtr, this, BooleanAsyncResult.getCPtr(result), result);
  }

  public void onSuccess(BooleanAsyncResult result) {
    // The runtime class selects the entry point: an exact BooleanAsyncResultListener goes through
    // the plain one, and a subclass goes through the explicit one that runs the native base
    // method.
    if (getClass() == BooleanAsyncResultListener.class) enginesdkJNI.BooleanAsyncResultListener_onSuccess(swigCPtr, this, BooleanAsyncResult.getCPtr(result), result); else enginesdkJNI.BooleanAsyncResultListener_onSuccessSwigExplicitBooleanAsyncResultListener(swigCPtr, this, BooleanAsyncResult.getCPtr(result), result);
  }

  public void onTimeout(BooleanAsyncResult result) {
    if (getClass() == BooleanAsyncResultListener.class) enginesdkJNI.BooleanAsyncResultListener_onTimeout(swigCPtr, this, BooleanAsyncResult.getCPtr(result), result); else enginesdkJNI.BooleanAsyncResultListener_onTimeoutSwigExplicitBooleanAsyncResultListener(swigCPtr, this, BooleanAsyncResult.getCPtr(result), result);
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // After this call delete no longer frees the native listener; the native side holds it.
    swigCMemOwn = false;
    enginesdkJNI.BooleanAsyncResultListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    enginesdkJNI.BooleanAsyncResultListener_change_ownership(this, swigCPtr, true);
  }

  public BooleanAsyncResultListener() {
    // Owns the new native listener, then links it to this instance through director_connect.
    this(enginesdkJNI.new_BooleanAsyncResultListener(), true);
    enginesdkJNI.BooleanAsyncResultListener_director_connect(this, swigCPtr, true, true);
  }

}
