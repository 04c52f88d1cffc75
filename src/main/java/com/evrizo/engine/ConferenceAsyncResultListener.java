/*
 * Wraps a native listener object whose address sits in swigCPtr, with swigCMemOwn recording
 * whether this Java object must free it. The no-argument constructor creates the native object and
 * then connects it to this instance, so native code can call the Java onSuccess, onFailure and
 * onTimeout methods. Each callback compares getClass() with this class: a plain instance calls the
 * ordinary native entry, and any subclass calls the SwigExplicit entry. delete() frees native
 * memory at most once, and finalize() calls it as a fallback.
 */
package com.evrizo.engine;

public class ConferenceAsyncResultListener {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ConferenceAsyncResultListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ConferenceAsyncResultListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Zeroes the pointer even when it is not owned, so a second call does nothing; synchronized so
   * two threads cannot both free the same pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_ConferenceAsyncResultListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public void onFailure(ConferenceAsyncResult ar) {
    if (getClass() == ConferenceAsyncResultListener.class) enginesdkJNI.ConferenceAsyncResultListener_onFailure(swigCPtr, this, ConferenceAsyncResult.getCPtr(ar), ar);  else enginesdkJNI.ConferenceAsyncResultListener_onFailureSwigExplicitConferenceAsyncResultListener(swigCPtr, this, ConferenceAsyncResult.getCPtr(ar), ar);
  }

  public void onSuccess(ConferenceAsyncResult ar) {
    if (getClass() == ConferenceAsyncResultListener.class) enginesdkJNI.ConferenceAsyncResultListener_onSuccess(swigCPtr, this, ConferenceAsyncResult.getCPtr(ar), ar);  else enginesdkJNI.ConferenceAsyncResultListener_onSuccessSwigExplicitConferenceAsyncResultListener(swigCPtr, this, ConferenceAsyncResult.getCPtr(ar), ar);
  }

  public void onTimeout(ConferenceAsyncResult ar) {
    if (getClass() == ConferenceAsyncResultListener.class) enginesdkJNI.ConferenceAsyncResultListener_onTimeout(swigCPtr, this, ConferenceAsyncResult.getCPtr(ar), ar);  else enginesdkJNI.ConferenceAsyncResultListener_onTimeoutSwigExplicitConferenceAsyncResultListener(swigCPtr, this, ConferenceAsyncResult.getCPtr(ar), ar);
  }

  /**
   * Ownership is cleared before delete(), so the pointer is dropped without the native delete
   * being called.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Clears the Java flag and reports false to native code, after which delete() no longer frees
   * the native object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    enginesdkJNI.ConferenceAsyncResultListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    enginesdkJNI.ConferenceAsyncResultListener_change_ownership(this, swigCPtr, true);
  }

  public ConferenceAsyncResultListener() {
    this(enginesdkJNI.new_ConferenceAsyncResultListener(), true);
    // Must come after this(...), because director_connect needs the swigCPtr that call stored.
    enginesdkJNI.ConferenceAsyncResultListener_director_connect(this, swigCPtr, true, true);
  }

}
