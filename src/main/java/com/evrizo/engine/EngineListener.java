package com.evrizo.engine;

/**
 * 
 * EngineListener provides information related to engine state. Method called in this listener are generally called when there is a sign in/out operation execution.
 */
public class EngineListener {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * cMemoryOwn decides whether delete() frees the native listener.
   */
  public EngineListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(EngineListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Frees only when owned, and only once; the pointer is then zero.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_EngineListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Method called when a sign in step is executed. this method is called before sign in process has started.
   */
  public void onSigningIn() {
    // Exact class takes the virtual native call. A subclass takes the explicit base call, so super
    // calls from overrides don't recurse back into Java.
    if (getClass() == EngineListener.class) enginesdkJNI.EngineListener_onSigningIn(swigCPtr, this); else enginesdkJNI.EngineListener_onSigningInSwigExplicitEngineListener(swigCPtr, this);
  }

  /**
   * Method called when a sign in step is executed. this method is called when sign in process has succeed.
   */
  public void onSignedIn() {
    if (getClass() == EngineListener.class) enginesdkJNI.EngineListener_onSignedIn(swigCPtr, this); else enginesdkJNI.EngineListener_onSignedInSwigExplicitEngineListener(swigCPtr, this);
  }

  /**
   * Method called when a sign out step is executed. this method is called before sign out process has started.
   */
  public void onSigningOut(SignoutReason reason) {
    // reason must be non-null, or swigValue() throws NullPointerException.
    if (getClass() == EngineListener.class) enginesdkJNI.EngineListener_onSigningOut(swigCPtr, this, reason.swigValue()); else enginesdkJNI.EngineListener_onSigningOutSwigExplicitEngineListener(swigCPtr, this, reason.swigValue());
  }

  /**
   * Method called when a sign out step is executed. this method is called when sign out process has succeed.
   */
  public void onSignedOut(SignoutReason reason) {
    if (getClass() == EngineListener.class) enginesdkJNI.EngineListener_onSignedOut(swigCPtr, this, reason.swigValue()); else enginesdkJNI.EngineListener_onSignedOutSwigExplicitEngineListener(swigCPtr, this, reason.swigValue());
  }

  /**
   * Method called when a sign in step is executed. this method is called when sign in process was executed but fails.
   */
  public void onSigningInFailed(SigningInFailure failure) {
    // failure must be non-null for the same reason.
    if (getClass() == EngineListener.class) enginesdkJNI.EngineListener_onSigningInFailed(swigCPtr, this, failure.swigValue()); else enginesdkJNI.EngineListener_onSigningInFailedSwigExplicitEngineListener(swigCPtr, this, failure.swigValue());
  }

  /**
   * Ownership is dropped first, so delete() only zeroes the pointer.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this, native code is responsible for freeing the listener, and delete() will not free
   * it.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    enginesdkJNI.EngineListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    enginesdkJNI.EngineListener_change_ownership(this, swigCPtr, true);
  }

  /**
   * The director connects only after allocation, so native calls reach this object's overrides.
   */
  public EngineListener() {
    this(enginesdkJNI.new_EngineListener(), true);
    enginesdkJNI.EngineListener_director_connect(this, swigCPtr, true, true);
  }

}
