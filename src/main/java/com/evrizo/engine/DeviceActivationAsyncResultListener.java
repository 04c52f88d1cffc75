/*
 * Wraps a native listener handle so Java code can receive device activation results: a subclass
 * overrides onSuccess, onFailure or onTimeout, and the no-arg constructor creates the native
 * object and connects it back to this Java instance. Each callback passes the result's handle and
 * the result object to enginesdkJNI. Ownership in swigCMemOwn decides whether delete() releases
 * the native object, and zeroing swigCPtr makes the release happen at most once.
 */
package com.evrizo.engine;

/**
 * Listens to an operation's progress and is notified on success, failure or timeout
 * with the result of device activation related operations, see {@link DeviceActivationAsyncResult}.
 */
public class DeviceActivationAsyncResultListener {
  /**
   * Native handle; 0 means unbound or already deleted, and getCPtr also yields 0 for a null
   * wrapper.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public DeviceActivationAsyncResultListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DeviceActivationAsyncResultListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native delete, so a repeated call cannot release the same handle
        // twice; synchronized keeps concurrent delete() calls apart.
        swigCMemOwn = false;
        enginesdkJNI.delete_DeviceActivationAsyncResultListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void onFailure(DeviceActivationAsyncResult response) {
    // An exact DeviceActivationAsyncResultListener uses the plain native onFailure, while any
    // subclass uses the SwigExplicit variant; a null response is sent as handle 0.
    if (getClass() == DeviceActivationAsyncResultListener.class) enginesdkJNI.DeviceActivationAsyncResultListener_onFailure(swigCPtr, this, DeviceActivationAsyncResult.getCPtr(response), response); else enginesdkJNI.DeviceActivationAsyncResultListener_onFailureSwigExplicitDeviceActivationAsyncResultListener(swigCPtr, this, DeviceActivationAsyncResult.getCPtr(response), response);
  }

  public void onSuccess(DeviceActivationAsyncResult response) {
    if (getClass() == DeviceActivationAsyncResultListener.class) enginesdkJNI.DeviceActivationAsyncResultListener_onSuccess(swigCPtr, this, DeviceActivationAsyncResult.getCPtr(response), response); else enginesdkJNI.DeviceActivationAsyncResultListener_onSuccessSwigExplicitDeviceActivationAsyncResultListener(swigCPtr, this, DeviceActivationAsyncResult.getCPtr(response), response);
  }

  public void onTimeout(DeviceActivationAsyncResult response) {
    if (getClass() == DeviceActivationAsyncResultListener.class) enginesdkJNI.DeviceActivationAsyncResultListener_onTimeout(swigCPtr, this, DeviceActivationAsyncResult.getCPtr(response), response); else enginesdkJNI.DeviceActivationAsyncResultListener_onTimeoutSwigExplicitDeviceActivationAsyncResultListener(swigCPtr, this, DeviceActivationAsyncResult.getCPtr(response), response);
  }

  public void swigDirectorDisconnect() {
    // Ownership is dropped first, so the delete() that follows only zeroes swigCPtr and never
    // calls delete_DeviceActivationAsyncResultListener.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // After this, neither delete() nor finalize() releases the native object, and the native side
    // is told ownership is false.
    swigCMemOwn = false;
    enginesdkJNI.DeviceActivationAsyncResultListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    enginesdkJNI.DeviceActivationAsyncResultListener_change_ownership(this, swigCPtr, true);
  }

  public DeviceActivationAsyncResultListener() {
    // Passing true makes this wrapper the owner; swigCPtr must be set by this(...) before
    // director_connect can use it.
    this(enginesdkJNI.new_DeviceActivationAsyncResultListener(), true);
    enginesdkJNI.DeviceActivationAsyncResultListener_director_connect(this, swigCPtr, true, true);
  }

}
