/*
 * Wraps a native listener for requests that return a list of conferences, keeping its address in
 * swigCPtr and an ownership flag in swigCMemOwn. The no-argument constructor creates the native
 * object and connects it to this Java instance, so native code can call the three callbacks. Each
 * callback sends its ConferencesAsyncResult to one of two native entries: the ordinary one when
 * the object is exactly this class, and the SwigExplicit one for any subclass. delete() runs the
 * native delete only while the flag is set, and finalize() calls delete() as a fallback.
 */
package com.evrizo.engine;

public class ConferencesAsyncResultListener {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ConferencesAsyncResultListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ConferencesAsyncResultListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Clears the flag before the native delete and the pointer afterwards, so repeated or concurrent
   * calls free the object once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_ConferencesAsyncResultListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public void onFailure(ConferencesAsyncResult ar) {
    if (getClass() == ConferencesAsyncResultListener.class) enginesdkJNI.ConferencesAsyncResultListener_onFailure(swigCPtr, this, ConferencesAsyncResult.getCPtr(ar), ar);  else enginesdkJNI.ConferencesAsyncResultListener_onFailureSwigExplicitConferencesAsyncResultListener(swigCPtr, this, ConferencesAsyncResult.getCPtr(ar), ar);
  }

  public void onSuccess(ConferencesAsyncResult ar) {
    if (getClass() == ConferencesAsyncResultListener.class) enginesdkJNI.ConferencesAsyncResultListener_onSuccess(swigCPtr, this, ConferencesAsyncResult.getCPtr(ar), ar);  else enginesdkJNI.ConferencesAsyncResultListener_onSuccessSwigExplicitConferencesAsyncResultListener(swigCPtr, this, ConferencesAsyncResult.getCPtr(ar), ar);
  }

  public void onTimeout(ConferencesAsyncResult ar) {
    if (getClass() == ConferencesAsyncResultListener.class) enginesdkJNI.ConferencesAsyncResultListener_onTimeout(swigCPtr, this, ConferencesAsyncResult.getCPtr(ar), ar);  else enginesdkJNI.ConferencesAsyncResultListener_onTimeoutSwigExplicitConferencesAsyncResultListener(swigCPtr, this, ConferencesAsyncResult.getCPtr(ar), ar);
  }

  /**
   * Drops the pointer without freeing it, because ownership is cleared before delete() runs.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    enginesdkJNI.ConferencesAsyncResultListener_change_ownership(this, swigCPtr, false);
  }

  /**
   * Sets the Java flag and tells native code true, so a later delete() will free the native
   * object.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    enginesdkJNI.ConferencesAsyncResultListener_change_ownership(this, swigCPtr, true);
  }

  public ConferencesAsyncResultListener() {
    this(enginesdkJNI.new_ConferencesAsyncResultListener(), true);
    // Runs only after this(...) has stored the new pointer, which the connect call needs.
    enginesdkJNI.ConferencesAsyncResultListener_director_connect(this, swigCPtr, true, true);
  }

}
